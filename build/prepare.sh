#!/usr/bin/env bash
# Runs at generate-sources (pom.xml), after the AARs are copied into target/aar-files:
# 1. each AAR is unpacked into target/aar, its classes.jar (and libs/*.jar) goes into target/classes, androidx.test:monitor's into target/aar-test-classes;
# 2. src/main/java is staged into target/src without the files listed in build/pending.txt and build/left-out.txt;
# 3. Debian's aapt links the app's res/ with every AAR's res/ into R.java for the app and each library package,
#    and into target/resources.ap_;
# 4. com/android/tools/test_config.properties tells Robolectric where the apk, manifest and assets are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/aar-test-classes $t/test-classes/com/android/tools
rm -rf $t/src $t/res $t/aar $t/generated-sources/r
mkdir -p $t/res $t/aar $t/generated-sources/r
for a in $t/aar-files/*.aar; do unzip -qo "$a" -d $t/aar/"$(basename "$a" .aar)"; done

res=() packages=()
for d in $t/aar/*/; do
  name=$(basename "$d")
  out=$t/classes
  [[ $name == monitor-* || $name == espresso-* ]] && out=$t/aar-test-classes
  for jar in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
  done
  [[ $name == monitor-* || $name == espresso-* ]] && continue
  if [ -d "$d"res ] && [ -n "$(ls "$d"res)" ]; then
    cp -r "$d"res $t/res/"$name"
    # Debian's aapt is old: <id name="x"/> becomes <item type="id" name="x"/>, the framework has no lStar, a framework
    # attribute takes no format in a styleable, and a layout's forward @id/x reference is written @+id/x.
    find $t/res/"$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"/d' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find $t/res/"$name" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S $t/res/"$name")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

cp -r src/main/java $t/src
{ grep -hv '^\s*\(#\|$\)' build/pending.txt build/left-out.txt || true; } | sed 's/\s.*//' | while read -r f; do rm -f "$t/src/$f"; done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I $framework -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.quadavel.driver
EOF
