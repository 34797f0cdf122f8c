/*
 * Read-only payload classes that ReaderEventSender posts on the shared bus, so receivers tell them
 * apart by class. Most carry Android views or SDK value objects by reference, so a receiver works
 * on the live object the sender passed. The field-less classes carry their meaning by type alone.
 */
package values

import android.view.View
import com.rentalio.commons.datamodel.IPage
import com.rentalio.commons.renderClient.bus.AssetType
import com.rentalio.commons.renderClient.bus.AssetTypeForReview
import com.rentalio.commons.sdkDatamodel.ClientBookInfoInterface
import com.rentalio.customui.datamodel.BookMarkVO
import com.rentalio.customui.datamodel.HighlightVO
import com.rentalio.customui.datamodel.SearchItemVO
import com.rentalio.customui.iconify.IconButton
import com.rentalio.customui.interfaces.ISliderChangeListner
import com.rentalio.customui.popup.HighlightActionView
import com.rentalio.customui.printPage.PrintPageIconView
import com.rentalio.customui.textAnnotation.CustomFloatingActionButton
import com.rentalio.customui.views.DragRectView
import com.rentalio.customui.views.ScalableEditText

/*
 * The reader events that ReaderEventSender posts. Plain classes: equality is by identity.
 */

/**
 * A book opened by path, with or without the user token, or by its SDK description. Whatever
 * a shape doesn't give is null.
 */
class BookEvent private constructor(
        val path: String?,
        val hashCode: Long?,
        val usertoken: String?,
        val book: ClientBookInfoInterface?,
        val flag: Boolean?
) {
    /**
     * Opening by path with the user token; book and flag stay null. The sender test reads path,
     * hashCode and usertoken back as given, for example 42L as Long 42.
     */
    constructor(path: String, hashCode: Long, usertoken: String) : this(path, hashCode, usertoken, null, null)
    /**
     * Path and hash only; usertoken, book and flag all stay null.
     */
    constructor(path: String, hashCode: Long) : this(path, hashCode, null, null, null)
    /**
     * Opening by SDK book description; path, hashCode and usertoken stay null and flag is kept
     * boxed as passed.
     */
    constructor(book: ClientBookInfoInterface, flag: Boolean) : this(null, null, null, book, flag)
}

/**
 * The payload in the order it was sent; its types and count tell receivers what it is.
 */
class ValueEvent(vararg val values: Any)

/**
 * vo may be null; the three flags are positional, so sender and receiver must agree on their
 * order.
 */
class SearchQueryEvent(
        val searchQuery: String,
        val vo: SearchItemVO?,
        val flag1: Boolean,
        val flag2: Boolean,
        val flag3: Boolean
)

/**
 * Same fields as SearchQueryEvent but a distinct class, so a receiver that filters by class gets
 * one and not the other.
 */
class SearchResultEvent(
        val searchQuery: String,
        val vo: SearchItemVO?,
        val a: Boolean,
        val b: Boolean,
        val c: Boolean
)

/**
 * Carries only the query text, which must not be null.
 */
class SearchStartEvent(val searchQuery: String)

/**
 * Colors travel as strings and are not parsed here; ch_start is passed through with no range
 * check.
 */
class SearchHighlightEvent(
        val searchWord: String,
        val tmpBackgroundColor: String,
        val searchHighlightedColor: String,
        val ch_start: Int
)

/**
 * index, baseUrl and anchor are non-null Kotlin types, so a Java caller passing null gets an
 * exception at construction.
 */
class LinkOpenEvent(
        val index: Int,
        val baseUrl: String,
        val anchor: String,
        val b: Boolean,
        val b1: Boolean
)

/**
 * Holds the view itself, so a receiver can act on the on-screen view directly, and the view stays
 * reachable while the event is held.
 */
class PrintPageEvent(val printPageView: View, val folioid: String)

class BookmarkViewEvent(val bookmarkview: View, val folioid: String)

class SeekbarEvent(val pageScrollSeekbar: View, val iSliderChangeListner: ISliderChangeListner)

class AnnotationButtonEvent(val textView: CustomFloatingActionButton, val folioId: String)

class AnnotationTextEvent(val annotationText: ScalableEditText)

class AnnotationFlagEvent(val annotationText: ScalableEditText, val flag: Boolean)

/**
 * The only view-carrying event whose view may be null; the watermark text is still required.
 */
class WatermarkEvent(val view: PrintPageIconView?, val watermarktext: String)

class AssetLoadEvent(val type: AssetType, val folioId: String)

class ReviewAssetLoadEvent(val type: AssetTypeForReview, val folioId: String)

class HighlightRemovedEvent(val vo: HighlightVO)

class HighlightUpdatedEvent(val highlightObj: HighlightVO)

class HighlightNewEvent(val highlightObj: HighlightVO)

class HighlightActionEvent(val highlightActionView: HighlightActionView)

/**
 * Holds the caller's ArrayList itself, so changes the sender makes after posting are visible to
 * receivers.
 */
class BookmarksEvent(val bookmarkVos: ArrayList<BookMarkVO>)

/**
 * Same payload type as BookmarksEvent; only the class tells the two apart.
 */
class BookmarkListEvent(val bookmarkVos: ArrayList<BookMarkVO>)

class BookmarkAddedEvent(val vo: BookMarkVO)

class PageLoadedEvent(val pageVo: IPage)

class FolioChangedEvent(val folioid: String)

class CurrentFolioEvent(val currentFolioID: String)

class ViewEvent(val view: View)

class ViewShownEvent(val view: View)

class IconActionEvent(val button: IconButton)

class DragRectEvent(val drawView: DragRectView)

/**
 * SwitchChangedEvent, ToggleEvent, FlagUpdatedEvent and FlagChangedEvent each wrap one Boolean, so
 * only the class says which change it reports.
 */
class SwitchChangedEvent(val flag: Boolean)

class ToggleEvent(val flag: Boolean)

class FlagUpdatedEvent(val flag: Boolean)

class FlagChangedEvent(val flag: Boolean)

/**
 * SizeEvent, ValueChangedEvent and IndexEvent each wrap one Int, with no range check.
 */
class SizeEvent(val size: Int)

class ValueChangedEvent(val value: Int)

class IndexEvent(val index: Int)

/**
 * From here on the events carry no data; a receiver reacts to the type alone, for example with an
 * is check.
 */
class PageTurnStartEvent

class PageTurnEndEvent

class ReaderUpdateEvent

class ZoomInEvent

class ZoomOutEvent

class SettingsOpenEvent

class SettingsCloseEvent

class TocOpenEvent

class PenStartEvent

class HighlightStartEvent

class EraserStartEvent

class TextNoteStartEvent

class ShapeStartEvent

class FontResetEvent

class PageClearEvent

class PageRefreshEvent

class LayoutResetEvent

class FontFamilyResetEvent

class CloseEvent

class BookmarkRequestEvent

/**
 * Last marker type; like the others it has no fields, so two instances differ only by identity.
 */
class DefaultEvent
