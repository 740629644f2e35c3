/*
 * Packs many small deferred actions into one no-argument function: the constructor fixes a target
 * and an index, and invoke casts target to the type the chosen branch needs and returns that
 * branch's result. Most branches forward the target to a static helper. Others build serial
 * descriptors or shut down a location client, and index 8 lists classpath directories and jars,
 * reading each jar's zip central directory directly. Both fields are read-only, so an instance
 * always runs the same branch, and a target of the wrong type fails only when invoke runs.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SliderState
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.internal.PredictiveBackState
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.lifecycle.SavedStateHandlesProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.internal.NavDestinationImpl
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import com.amap.api.location.AMapLocationClient
import com.quadavel.driver.ui.fragments.SetPayeeFragment
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import kotlin.Unit
import kotlin.math.max
import kotlin.reflect.KType
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

/**
 * Values 0 through 28 select their own branches; any other index, negatives included, falls to the
 * final TextLayoutState branch.
 */
class DispatchingFunction02(
    val target: Any?,
    val index: Int
) : () -> Any? {

    /**
     * Nothing is cached between calls, so branch 8 rescans the class path and reopens each jar on
     * every invocation.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (index) {
        0 -> androidx.navigation.NavBackStackEntry.a(target as NavBackStackEntry)
        1 -> NavDestinationImpl.b(target as String)
        2 -> androidx.navigation.fragment.NavHostFragment.d(target as NavHostFragment)
        3 -> {
            val serializer = target as UnitSerializer
            buildSerialDescriptor(
                "kotlin.Unit",
                StructureKinds.OBJECT,
                arrayOf<Descriptor>(),
                DispatchingAction(serializer, 8)
            )
        }

        4 -> androidx.activity.OnBackPressedDispatcher.a(target as OnBackPressedDispatcher)
        // The open polymorphic descriptor is wrapped together with the serializer's baseClass, so
        // the result carries the base type beside the shared kotlinx.serialization.Polymorphic
        // name.
        5 -> {
            val serializer = target as InterfaceSerializer
            val descriptor = buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN,
                arrayOf<Descriptor>(),
                DispatchingAction(serializer, 12)
            )
            ParameterizedDescriptor(descriptor, serializer.baseClass)
        }

        6 -> okhttp3.internal.ws.RealWebSocket.b(target as RealWebSocket)
        7 -> okhttp3.internal.ws.RealWebSocket.a(target as WebSocketWriter)
        // Yields (file system, root path) pairs: one per classpath directory reached through a
        // file URL, then one per jar with a manifest, each jar mounted as its own zip file system
        // at ClassPathScanner.ROOT.
        8 -> {
            val scanner = target as ClassPathScanner
            val classLoader = scanner.classLoader
            val fileSystem = scanner.fileSystem
            // Only URLs with the file protocol are kept as directory roots; any other protocol
            // maps to null and mapNotNull drops it.
            val resources = classLoader.getResources("")
            val list = Collections.list(resources)

            val routes = list.mapNotNull { resource ->
                val url = resource as URL
                if (url.protocol == "file") {
                    val systemDefault = FsPath.SEPARATOR
                    val parseFile = parseFile(File(url.toURI()))
                    fileSystem to parseFile
                } else {
                    null
                }
            }
            // Jars are found through their manifest entries, so a jar without META-INF/MANIFEST.MF
            // is not listed; URLs not starting with jar:file: or lacking a ! give null.
            val manifestResources = classLoader.getResources("META-INF/MANIFEST.MF")
            val manifestUrls = Collections.list(manifestResources)
            val jars = manifestUrls.mapNotNull { resource ->
                val url = resource as URL
                val urlStr = url.toString()
                if (urlStr.startsWith("jar:file:")) {
                    val separatorIndex = urlStr.indexOf("!")
                    if (separatorIndex != -1) {
                        // Drops the four-character jar: prefix and everything from the ! on, so
                        // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF becomes file:/libs/a.jar, the
                        // jar's own path.
                        val file = File(URI.create(urlStr.substring(4, separatorIndex))).let { file ->
                            val systemDefault = FsPath.SEPARATOR
                            val parseFile1 = parseFile(file)
                            parseFile1
                        }
                        // The handle serves only to read the directory and is closed on both paths
                        // below; ZipFileSystem gets the path and outer file system, not the
                        // handle.
                        val fileHandle = fileSystem.openReadOnly(file)
                        val zipFileSystem = try {
                            val fileSize = fileHandle.size()
                            // With no archive comment the end record starts exactly 22 bytes from
                            // the end, its fixed length; a shorter file cannot be a zip.
                            var scanOffset = fileSize - 22L

                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=${fileHandle.size()}")
                            }

                            // The comment length is 16 bits, so the record starts at most 65535
                            // bytes earlier, 65558 from the end; for smaller files the scan may
                            // reach byte 0.
                            val scanStop = max(fileSize - 65558L, 0L)
                            var commentLength = 0
                            var eocd: EocdRecord

                            // Scan backwards for the end of central directory record.
                            while (true) {
                                val inSource = BufferedSource(fileHandle.sourceAt(scanOffset))
                                var found: EocdRecord? = null
                                try {
                                    // Counts and disk numbers are little-endian 16-bit fields
                                    // masked with 0xffff so they read as unsigned.
                                    if (inSource.readIntLe() == 0x06054b50) {
                                        val diskNumber = inSource.readShortLe().toInt() and 0xffff
                                        val diskWithCentralDirStart = inSource.readShortLe().toInt() and 0xffff
                                        val numEntries = (inSource.readShortLe().toInt() and 0xffff).toLong()
                                        val totalEntries = (inSource.readShortLe().toInt() and 0xffff).toLong()
                                        // Only single-disk archives pass: both disk numbers must
                                        // be 0 and this disk's entry count must equal the total.
                                        if (numEntries != totalEntries || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the 4-byte central directory size.
                                        inSource.skip(4L)
                                        // Masked into a Long so offsets of 2 GiB and more stay
                                        // positive.
                                        val centralDirStartOffset = inSource.readIntLe().toLong() and 0xffffffffL
                                        commentLength = inSource.readShortLe().toInt() and 0xffff
                                        found = EocdRecord(numEntries, centralDirStartOffset, commentLength)
                                        inSource.readText(commentLength)
                                    }
                                } finally {
                                    inSource.close()
                                }

                                // Each miss steps back one byte; for a 1000-byte file with a
                                // 10-byte comment, the probe starts at 978 and matches at 968
                                // after ten steps.
                                if (found != null) {
                                    eocd = found
                                    break
                                }
                                scanOffset--
                                if (scanOffset < scanStop) {
                                    // For a 22-byte file scanStop is 0, so one failed probe at
                                    // offset 0 drops scanOffset to -1 and ends here.
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                            }

                            // A zip64 locator, if present, sits right before the end record.
                            val locatorOffset = scanOffset - 20L
                            // The zip64 locator is 20 bytes and directly precedes the end record;
                            // when its signature is absent, the values from the end record stand.
                            if (locatorOffset > 0L) {
                                BufferedSource(fileHandle.sourceAt(locatorOffset)).use { locator ->
                                    if (locator.readIntLe() == 0x07064b50) {
                                        // The locator gives the disk holding the zip64 record,
                                        // that record's absolute offset, and a total disk count
                                        // that must be 1.
                                        val diskWithRecord = locator.readIntLe()
                                        val recordOffset = locator.readLongLe()
                                        if (locator.readIntLe() != 1 || diskWithRecord != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        BufferedSource(fileHandle.sourceAt(recordOffset)).use { record ->
                                            val signature = record.readIntLe()
                                            if (signature != 0x06064b50) {
                                                throw IOException(
                                                    "bad zip: expected " + hexString(0x06064b50) +
                                                        " but was " + hexString(signature)
                                                )
                                            }
                                            // Skips the 8-byte record size and two 2-byte version
                                            // fields.
                                            record.skip(12L)
                                            val diskNumber = record.readIntLe()
                                            val diskWithCentralDirStart = record.readIntLe()
                                            val entryCount = record.readLongLe()
                                            if (entryCount != record.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the 8-byte directory size; the 64-bit offset
                                            // and entry count replace the 32-bit ones, while the
                                            // comment length from the first record is kept.
                                            record.skip(8L)
                                            val centralDirStartOffset = record.readLongLe()
                                            eocd = EocdRecord(entryCount, centralDirStartOffset, commentLength)
                                        }
                                    }
                                }
                            }

                            val entries = mutableListOf<ZipEntry2>()
                            BufferedSource(fileHandle.sourceAt(eocd.centralDirectoryOffset)).use { element ->
                                val entryCount = eocd.entryCount
                                // Each readEntry call consumes one header from the same source, so
                                // all entryCount headers are read back to back, rejected ones
                                // included, to keep the source aligned.
                                for (entryIndex in 0L until entryCount) {
                                    val entry = readEntry(element)
                                    // A local header must lie before the central directory; one
                                    // entry pointing at or past it fails the whole jar.
                                    if (entry.offset >= eocd.centralDirectoryOffset) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    if (acceptsPath(entry.path)) {
                                        entries.add(entry)
                                    }
                                }
                            }

                            val structure = buildEntryMap(entries)
                            ZipFileSystem(file, fileSystem, structure)
                        } catch (e: Throwable) {
                            try {
                                fileHandle.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        // After a successful read a close error is ignored.
                        try {
                            fileHandle.close()
                        } catch (ignored: Throwable) {
                        }
                        zipFileSystem to ClassPathScanner.ROOT
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            // Directory roots come first, then jar roots, each in the order the class loader
            // returned them.
            routes + jars
        }

        9 -> androidx.compose.runtime.saveable.SaveableStateRegistryWrapper.a(target as SaveableStateRegistryWrapper)
        10 -> androidx.lifecycle.SavedStateHandlesProvider.a(target as ViewModelStoreOwner)
        11 -> SavedStateRegistryController.Companion.a(target as SavedStateRegistryOwner)
        12 -> Scrollable2DNode.b(target as Scrollable2DNode)
        13 -> androidx.compose.material3.SearchBarKt.x(target as PredictiveBackState)
        14 -> androidx.compose.material3.SearchBarState.a(target as SearchBarState)
        15 -> androidx.compose.animation.core.SeekableTransitionState.a(target as SeekableTransitionState)
        16 -> {
            val descriptor = target as DescriptorImpl
            computeHashCode(descriptor, descriptor.parameters)
        }
        // Returns the first element's classifier; an empty list throws.
        17 -> ((target as ArrayList<*>)[0] as KType).classifier
        18 -> SetPayeeFragment.createLazyValue(target as SetPayeeFragment)
        19 -> androidx.compose.ui.text.platform.style.ShaderBrushSpan.a(target as ShaderBrushSpan)
        20 -> androidx.compose.material3.SheetState.b(target as SheetState)
        21 -> androidx.compose.material3.SliderState.a(target as SliderState)
        22 -> {
            // Location updates are stopped before the client is destroyed, and the branch returns
            // Unit.
            val client = target as AMapLocationClient
            client.stopLocation()
            client.onDestroy()
            Unit
        }

        23 -> androidx.compose.runtime.snapshots.SnapshotStateObserver.a(target as SnapshotStateObserver)
        24 -> androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode.c(target as TextAnnotatedStringNode)
        25 -> androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode.a(target as TextContextMenuToolbarHandlerNode)
        26 -> androidx.compose.material3.TextFieldColors.a(target as TextFieldColors)
        27 -> TextFieldDelegate.Companion.b(target as TextDelegate)
        // Returns the target itself; the cast only checks its type.
        28 -> target as TextForegroundStyle
        else -> androidx.compose.foundation.text.input.internal.TextLayoutState.a(target as TextLayoutState)
    }

}
