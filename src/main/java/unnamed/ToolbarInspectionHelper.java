/*
 * Static helpers for the view inspector. Most of them register one named property with a
 * PropertyMapper and return the id it hands back, which a PropertyReader later uses to report that
 * property's value. The mapper method chosen sets the value's kind: mapInt for integer insets and
 * margins, mapObject for objects such as titles, icons and the menu, and mapResourceId for a
 * resource reference. Two other helpers stand apart: one creates a named Binder and one saves
 * ViewPager2 attribute data.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Binder;
import android.util.AttributeSet;
import android.view.inspector.PropertyMapper;

import androidx.viewpager2.widget.ViewPager2;

public abstract class ToolbarInspectionHelper {
  /**
   * The id argument is the attribute id tied to the property name. The returned int is the id the
   * mapper assigns, which is passed back when the property is read.
   */
  public static int mapCollapseIcon(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapObject("collapseIcon", id);
  }

  public static Binder createWindowAreaBinder() {
    // The string becomes the Binder's interface descriptor; nothing else is set on the Binder.
    return new Binder("WINDOW_AREA_REAR_DISPLAY");
  }

  public static void saveViewPagerAttributes(ViewPager2 viewPager, Context context, int[] viewPagerAttributes, AttributeSet attrs, TypedArray a) {
    // The two trailing zeros are defStyleAttr and defStyleRes, so no default style attribute or
    // style resource is recorded.
    viewPager.saveAttributeDataForStyleable(context, viewPagerAttributes, attrs, a, 0, 0);
  }

  public static int mapContentInsetEnd(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapInt("contentInsetEnd", id);
  }

  public static int mapNavigationContentDescription(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapObject("navigationContentDescription", id);
  }

  public static int mapNavigationIcon(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapObject("navigationIcon", id);
  }

  public static int mapPopupTheme(PropertyMapper propertyMapper, int id) {
    // mapResourceId records popupTheme as a resource reference rather than as a plain int.
    return propertyMapper.mapResourceId("popupTheme", id);
  }

  public static int mapSubtitle(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapObject("subtitle", id);
  }

  public static int mapTitle(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapObject("title", id);
  }

  public static int mapTitleMarginBottom(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapInt("titleMarginBottom", id);
  }

  public static int mapTitleMarginEnd(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapInt("titleMarginEnd", id);
  }

  public static int mapTitleMarginStart(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapInt("titleMarginStart", id);
  }

  public static int mapContentInsetEndWithActions(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapInt("contentInsetEndWithActions", id);
  }

  public static int mapContentInsetLeft(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapInt("contentInsetLeft", id);
  }

  public static int mapContentInsetRight(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapInt("contentInsetRight", id);
  }

  public static int mapContentInsetStart(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapInt("contentInsetStart", id);
  }

  public static int mapContentInsetStartWithNavigation(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapInt("contentInsetStartWithNavigation", id);
  }

  public static int mapLogo(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapObject("logo", id);
  }

  public static int mapLogoDescription(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapObject("logoDescription", id);
  }

  public static int mapMenu(PropertyMapper propertyMapper, int id) {
    return propertyMapper.mapObject("menu", id);
  }

}
