/*
 * Wraps reader actions and values in typed event objects and posts them on one ReaderEventBus held
 * by each sender instance. Every send method takes the same path: it checks
 * eventBus.hasObservers(), and only when that is true does it build the event from its arguments
 * and call eventBus.send. Otherwise the call does nothing, and this class keeps no copy of the
 * event to deliver later. Most event classes are built by a single method, so observers choose
 * what to handle by type, but ValueEvent and BookEvent are each built by several methods with
 * different arguments. The two book-info methods also track a BOOKOPEN analytics event through the
 * stored Context before the observer check, whether or not anything is posted.
 */
package app.reader.events

import android.content.Context
import android.view.View
import bus.ReaderEventBus
import com.rentalio.Analytics.AnalyticsManager
import com.rentalio.Analytics.EventName
import com.rentalio.commons.datamodel.IPage
import com.rentalio.commons.renderClient.bus.AssetType
import com.rentalio.commons.renderClient.bus.AssetTypeForReview
import com.rentalio.commons.sdkDatamodel.ClientBookInfoInterface
import com.rentalio.commons.utils.Utils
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
import org.json.JSONException
import org.json.JSONObject
import values.AnnotationButtonEvent
import values.AnnotationFlagEvent
import values.AnnotationTextEvent
import values.AssetLoadEvent
import app.values.AudioFlagEvent
import values.BookEvent
import values.BookmarkAddedEvent
import values.BookmarkListEvent
import values.BookmarkRequestEvent
import values.BookmarkViewEvent
import values.BookmarksEvent
import values.CloseEvent
import app.values.ColorIndexEvent
import values.CurrentFolioEvent
import values.DefaultEvent
import values.DragRectEvent
import values.EraserStartEvent
import app.values.FeatureEnabledEvent
import values.FlagChangedEvent
import values.FlagUpdatedEvent
import app.values.FolioBookmark
import values.FolioChangedEvent
import app.values.FolioIdentifier
import app.values.FolioReference
import values.FontFamilyResetEvent
import app.values.FontOption
import values.FontResetEvent
import app.values.FontSizeEvent
import values.HighlightActionEvent
import values.HighlightNewEvent
import values.HighlightRemovedEvent
import values.HighlightStartEvent
import values.HighlightUpdatedEvent
import values.IconActionEvent
import values.IndexEvent
import app.values.InvertColorsSetting
import values.LayoutResetEvent
import app.values.LineSpacing
import values.LinkOpenEvent
import app.values.ModeEnabledEvent
import app.values.NightModeFlagEvent
import app.values.NightModeSetting
import app.values.OptionEnabledEvent
import values.PageClearEvent
import app.values.PageIndexEvent
import values.PageLoadedEvent
import app.values.PageMargin
import app.values.PageModeOption
import values.PageRefreshEvent
import values.PageTurnEndEvent
import values.PageTurnStartEvent
import app.values.PairHolder
import app.values.PenColor
import values.PenStartEvent
import values.PrintPageEvent
import app.values.ProgressEvent
import values.ReaderUpdateEvent
import app.values.ReadingMode
import values.ReviewAssetLoadEvent
import values.SearchHighlightEvent
import values.SearchQueryEvent
import values.SearchResultEvent
import values.SearchStartEvent
import values.SeekbarEvent
import app.values.SettingEnabledEvent
import values.SettingsCloseEvent
import values.SettingsOpenEvent
import values.ShapeStartEvent
import values.SizeEvent
import app.values.StateChangedEvent
import values.SwitchChangedEvent
import app.values.TextAlignSetting
import values.TextNoteStartEvent
import app.values.TimeLeftDisplay
import values.TocOpenEvent
import values.ToggleEvent
import values.ValueChangedEvent
import values.ValueEvent
import values.ViewEvent
import values.ViewShownEvent
import values.WatermarkEvent
import values.ZoomInEvent
import values.ZoomOutEvent

/**
 * Posts reader events on the event bus; each event is only sent while the bus has observers.
 */
class ReaderEventSender(private val context: Context) {

    /**
     * Obtained once from ReaderEventBus.create() when the sender is constructed and never
     * reassigned; every method below checks and posts on this same instance, so events reach only
     * observers of the bus that call returns.
     */
    private val eventBus: ReaderEventBus = ReaderEventBus.create()

    /**
     * Uses the three-argument BookEvent form that includes the user token; sendBookPath,
     * sendBookOpened and sendBookInfo build BookEvent from other arguments, so a BookEvent
     * observer sees different payloads depending on which method sent it.
     */
    fun sendBookOpen(path: String, hashCode: Long, usertoken: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(BookEvent(path, hashCode, usertoken))
        }
    }

    /**
     * The search item may be null and is forwarded unchanged, together with the three flags in
     * order; sendSearchResult takes the same arguments but posts SearchResultEvent, so the two
     * reach different listeners.
     */
    fun sendSearchQuery(searchQuery: String, vo: SearchItemVO?, flag1: Boolean, flag2: Boolean, flag3: Boolean) {
        if (eventBus.hasObservers()) {
            eventBus.send(SearchQueryEvent(searchQuery, vo, flag1, flag2, flag3))
        }
    }

    /**
     * Posts a generic ValueEvent that wraps the highlight. sendBackgroundColor and sendColorPair
     * post the same ValueEvent type with string payloads, so an observer has to inspect the
     * contents to tell these cases apart. HighlightNewEvent, HighlightUpdatedEvent and
     * HighlightRemovedEvent are the typed alternatives for highlights.
     */
    fun sendHighlightAdded(highlightObj: HighlightVO) {
        if (eventBus.hasObservers()) {
            eventBus.send(ValueEvent(highlightObj))
        }
    }

    fun sendPageTurnStart() {
        if (eventBus.hasObservers()) {
            eventBus.send(PageTurnStartEvent())
        }
    }

    /**
     * Builds a single-string ValueEvent, which differs from the two-string ValueEvent that
     * sendColorPair builds.
     */
    fun sendBackgroundColor(backgroundColor: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(ValueEvent(backgroundColor))
        }
    }

    fun sendPageTurnEnd() {
        if (eventBus.hasObservers()) {
            eventBus.send(PageTurnEndEvent())
        }
    }

    fun sendReaderUpdate() {
        if (eventBus.hasObservers()) {
            eventBus.send(ReaderUpdateEvent())
        }
    }

    /**
     * Posts ReadingMode, while sendModeName posts PageModeOption for a mode string, so the two
     * methods are not interchangeable.
     */
    fun sendReaderMode(mode: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(ReadingMode(mode))
        }
    }

    fun sendZoomIn() {
        if (eventBus.hasObservers()) {
            eventBus.send(ZoomInEvent())
        }
    }

    fun sendZoomOut() {
        if (eventBus.hasObservers()) {
            eventBus.send(ZoomOutEvent())
        }
    }

    fun sendTimeLeft(mTimeLeftShowing: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(TimeLeftDisplay(mTimeLeftShowing))
        }
    }

    fun sendSettingsOpen() {
        if (eventBus.hasObservers()) {
            eventBus.send(SettingsOpenEvent())
        }
    }

    fun sendSettingsClose() {
        if (eventBus.hasObservers()) {
            eventBus.send(SettingsCloseEvent())
        }
    }

    fun sendTocOpen() {
        if (eventBus.hasObservers()) {
            eventBus.send(TocOpenEvent())
        }
    }

    fun sendPenColor(selectedPenColor: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(PenColor(selectedPenColor))
        }
    }

    fun sendPenStart() {
        if (eventBus.hasObservers()) {
            eventBus.send(PenStartEvent())
        }
    }

    fun sendHighlightStart() {
        if (eventBus.hasObservers()) {
            eventBus.send(HighlightStartEvent())
        }
    }

    fun sendEraserStart() {
        if (eventBus.hasObservers()) {
            eventBus.send(EraserStartEvent())
        }
    }

    fun sendTextNoteStart() {
        if (eventBus.hasObservers()) {
            eventBus.send(TextNoteStartEvent())
        }
    }

    fun sendShapeStart() {
        if (eventBus.hasObservers()) {
            eventBus.send(ShapeStartEvent())
        }
    }

    fun sendFontReset() {
        if (eventBus.hasObservers()) {
            eventBus.send(FontResetEvent())
        }
    }

    /**
     * Uses the two-argument BookEvent form, which carries no user token, unlike sendBookOpen.
     */
    fun sendBookPath(path: String, hashCode: Long) {
        if (eventBus.hasObservers()) {
            eventBus.send(BookEvent(path, hashCode))
        }
    }

    fun sendPrintPage(printPageView: View, folioid: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(PrintPageEvent(printPageView, folioid))
        }
    }

    fun sendPageClear() {
        if (eventBus.hasObservers()) {
            eventBus.send(PageClearEvent())
        }
    }

    fun sendHighlightRemoved(vo: HighlightVO) {
        if (eventBus.hasObservers()) {
            eventBus.send(HighlightRemovedEvent(vo))
        }
    }

    /**
     * The size is not range-checked here, so a zero or negative value is posted to observers as
     * given.
     */
    fun sendFontSize(fontSize: Int) {
        if (eventBus.hasObservers()) {
            eventBus.send(FontSizeEvent(fontSize))
        }
    }

    fun sendNightModeFlag(flag: Boolean) {
        if (eventBus.hasObservers()) {
            eventBus.send(NightModeFlagEvent(flag))
        }
    }

    /**
     * sendFolioChanged, sendFolioReference, sendCurrentFolio, sendFolioBookmark and
     * sendFolioIdentifier all wrap a single folio id string, each in a different event type, so
     * the method chosen decides which observers react.
     */
    fun sendFolioChanged(folioid: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(FolioChangedEvent(folioid))
        }
    }

    fun sendPageRefresh() {
        if (eventBus.hasObservers()) {
            eventBus.send(PageRefreshEvent())
        }
    }

    fun sendAudioFlag(flag: Boolean) {
        if (eventBus.hasObservers()) {
            eventBus.send(AudioFlagEvent(flag))
        }
    }

    fun sendMargin(margin: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(PageMargin(margin))
        }
    }

    fun sendLayoutReset() {
        if (eventBus.hasObservers()) {
            eventBus.send(LayoutResetEvent())
        }
    }

    fun sendStyleValue(alignValue: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(TextAlignSetting(alignValue))
        }
    }

    fun sendSearchStart(searchQuery: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(SearchStartEvent(searchQuery))
        }
    }

    fun sendFontFamily(fontFamilyName: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(FontOption(fontFamilyName))
        }
    }

    fun sendFontFamilyReset() {
        if (eventBus.hasObservers()) {
            eventBus.send(FontFamilyResetEvent())
        }
    }

    /**
     * Builds a JSON payload that holds the result of Utils.getDateTime() under bookOpenTimestamp
     * and the string "0" under SuspendData. It then tracks BOOKOPEN with the book id converted to
     * a string and an empty string as the third argument. If a put throws JSONException, the stack
     * trace is printed and tracking still runs with whatever keys were already added. Tracking
     * happens before the observer check and does not depend on it, and the flag b is forwarded
     * unchanged into BookEvent.
     */
    fun sendBookOpened(book: ClientBookInfoInterface, b: Boolean) {
        val suspendData = JSONObject()
        try {
            suspendData.put("bookOpenTimestamp", Utils.getDateTime())
            suspendData.put("SuspendData", "0")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AnalyticsManager.getInstance(context).TrackEvent(EventName.BOOKOPEN.toString(), book.bookID.toString(), "", suspendData.toString())

        if (eventBus.hasObservers()) {
            eventBus.send(BookEvent(book, b))
        }
    }

    fun sendHighlightUpdated(highlightObj: HighlightVO) {
        if (eventBus.hasObservers()) {
            eventBus.send(HighlightUpdatedEvent(highlightObj))
        }
    }

    fun sendOptionEnabled(flag: Boolean) {
        if (eventBus.hasObservers()) {
            eventBus.send(OptionEnabledEvent(flag))
        }
    }

    fun sendFeatureEnabled(flag: Boolean) {
        if (eventBus.hasObservers()) {
            eventBus.send(FeatureEnabledEvent(flag))
        }
    }

    fun sendModeEnabled(flag: Boolean) {
        if (eventBus.hasObservers()) {
            eventBus.send(ModeEnabledEvent(flag))
        }
    }

    fun sendModeName(mode: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(PageModeOption(mode))
        }
    }

    /**
     * The index is posted without any bounds check; any Int, including a negative one, reaches
     * observers.
     */
    fun sendColorIndex(i: Int) {
        if (eventBus.hasObservers()) {
            eventBus.send(ColorIndexEvent(i))
        }
    }

    fun sendSettingEnabled(flag: Boolean) {
        if (eventBus.hasObservers()) {
            eventBus.send(SettingEnabledEvent(flag))
        }
    }

    fun sendSpacing(space: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(LineSpacing(space))
        }
    }

    fun sendStateChanged(flag: Boolean) {
        if (eventBus.hasObservers()) {
            eventBus.send(StateChangedEvent(flag))
        }
    }

    fun sendSwitchChanged(flag: Boolean) {
        if (eventBus.hasObservers()) {
            eventBus.send(SwitchChangedEvent(flag))
        }
    }

    /**
     * sendBookmarks and sendBookmarkList take the same list type but post different events,
     * BookmarksEvent here and BookmarkListEvent there; an empty list is still posted.
     */
    fun sendBookmarks(bookmarkVos: ArrayList<BookMarkVO>) {
        if (eventBus.hasObservers()) {
            eventBus.send(BookmarksEvent(bookmarkVos))
        }
    }

    /**
     * Like sendIndex and sendProgress, this method posts the Int exactly as received, with no
     * clamping or validation.
     */
    fun sendPageIndex(index: Int) {
        if (eventBus.hasObservers()) {
            eventBus.send(PageIndexEvent(index))
        }
    }

    fun sendProgress(progress: Int) {
        if (eventBus.hasObservers()) {
            eventBus.send(ProgressEvent(progress))
        }
    }

    /**
     * A close request made while the bus has no observers is dropped rather than queued, so a
     * close sent before any observer subscribes has no effect.
     */
    fun sendClose() {
        if (eventBus.hasObservers()) {
            eventBus.send(CloseEvent())
        }
    }

    fun sendSize(size: Int) {
        if (eventBus.hasObservers()) {
            eventBus.send(SizeEvent(size))
        }
    }

    fun sendToggle(flag: Boolean) {
        if (eventBus.hasObservers()) {
            eventBus.send(ToggleEvent(flag))
        }
    }

    fun sendViewEvent(view: View) {
        if (eventBus.hasObservers()) {
            eventBus.send(ViewEvent(view))
        }
    }

    fun sendFolioReference(mFolioId: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(FolioReference(mFolioId))
        }
    }

    fun sendCurrentFolio(currentFolioID: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(CurrentFolioEvent(currentFolioID))
        }
    }

    fun sendValueChanged(value: Int) {
        if (eventBus.hasObservers()) {
            eventBus.send(ValueChangedEvent(value))
        }
    }

    fun sendFlagUpdated(flag: Boolean) {
        if (eventBus.hasObservers()) {
            eventBus.send(FlagUpdatedEvent(flag))
        }
    }

    /**
     * Posts InvertColorsSetting carrying the flag and the color string; sendNightMode has the same
     * argument shape but posts NightModeSetting.
     */
    fun sendSepiaMode(flag: Boolean, sepiaModeColor: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(InvertColorsSetting(flag, sepiaModeColor))
        }
    }

    /**
     * Uses the same analytics payload and tracking call as sendBookOpened, then posts BookEvent
     * with false as the flag, so a call here behaves like sendBookOpened(book, false). The
     * tracking code is duplicated, so a change to it in one of the two methods has to be repeated
     * in the other to keep them matching.
     */
    fun sendBookInfo(book: ClientBookInfoInterface) {
        val suspendData = JSONObject()
        try {
            suspendData.put("bookOpenTimestamp", Utils.getDateTime())
            suspendData.put("SuspendData", "0")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AnalyticsManager.getInstance(context).TrackEvent(EventName.BOOKOPEN.toString(), book.bookID.toString(), "", suspendData.toString())

        if (eventBus.hasObservers()) {
            eventBus.send(BookEvent(book, false))
        }
    }

    fun sendFolioBookmark(mFolioId: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(FolioBookmark(mFolioId))
        }
    }

    fun sendBookmarkRequest() {
        if (eventBus.hasObservers()) {
            eventBus.send(BookmarkRequestEvent())
        }
    }

    fun sendFlagChanged(flag: Boolean) {
        if (eventBus.hasObservers()) {
            eventBus.send(FlagChangedEvent(flag))
        }
    }

    fun sendHighlightAction(highlightActionView: HighlightActionView) {
        if (eventBus.hasObservers()) {
            eventBus.send(HighlightActionEvent(highlightActionView))
        }
    }

    fun sendBookmarkView(bookmarkview: View, folioid: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(BookmarkViewEvent(bookmarkview, folioid))
        }
    }

    /**
     * Bundles the seekbar view and its slider listener into one SeekbarEvent, so an observer
     * receives both together.
     */
    fun sendSeekbarListener(pageScrollSeekbar: View, iSliderChangeListner: ISliderChangeListner) {
        if (eventBus.hasObservers()) {
            eventBus.send(SeekbarEvent(pageScrollSeekbar, iSliderChangeListner))
        }
    }

    fun sendAnnotationButton(textView: CustomFloatingActionButton, folioId: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(AnnotationButtonEvent(textView, folioId))
        }
    }

    /**
     * Argument order is kept in the event, text color first and background color second: for
     * example, sendColorPair("a", "b") posts ValueEvent("a", "b").
     */
    fun sendColorPair(textColor: String, backgroundColor: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(ValueEvent(textColor, backgroundColor))
        }
    }

    fun sendNewHighlight(highlightObj: HighlightVO) {
        if (eventBus.hasObservers()) {
            eventBus.send(HighlightNewEvent(highlightObj))
        }
    }

    /**
     * The icon view may be null and is forwarded as is, together with the watermark text.
     */
    fun sendWatermark(view: PrintPageIconView?, watermarktext: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(WatermarkEvent(view, watermarktext))
        }
    }

    /**
     * Posts only the edit text; sendAnnotationFlag posts the same kind of view paired with a flag,
     * as a different event type.
     */
    fun sendAnnotationText(annotationText: ScalableEditText) {
        if (eventBus.hasObservers()) {
            eventBus.send(AnnotationTextEvent(annotationText))
        }
    }

    fun sendAnnotationFlag(annotationText: ScalableEditText, flag: Boolean) {
        if (eventBus.hasObservers()) {
            eventBus.send(AnnotationFlagEvent(annotationText, flag))
        }
    }

    fun sendBookmarkList(bookmarkVos: ArrayList<BookMarkVO>) {
        if (eventBus.hasObservers()) {
            eventBus.send(BookmarkListEvent(bookmarkVos))
        }
    }

    fun sendPageLoaded(pageVo: IPage) {
        if (eventBus.hasObservers()) {
            eventBus.send(PageLoadedEvent(pageVo))
        }
    }

    /**
     * All five arguments go into LinkOpenEvent in the order received: index, base URL, anchor,
     * then b and b1.
     */
    fun sendLinkOpen(index: Int, baseUrl: String, anchor: String, b: Boolean, b1: Boolean) {
        if (eventBus.hasObservers()) {
            eventBus.send(LinkOpenEvent(index, baseUrl, anchor, b, b1))
        }
    }

    fun sendBookmarkAdded(vo: BookMarkVO) {
        if (eventBus.hasObservers()) {
            eventBus.send(BookmarkAddedEvent(vo))
        }
    }

    /**
     * Passes the word, both color strings and ch_start through unchanged; ch_start is not
     * validated, so a negative start reaches observers as given.
     */
    fun sendSearchHighlight(searchWord: String, tmpBackgroundColor: String, searchHighlightedColor: String, ch_start: Int) {
        if (eventBus.hasObservers()) {
            eventBus.send(SearchHighlightEvent(searchWord, tmpBackgroundColor, searchHighlightedColor, ch_start))
        }
    }

    fun sendViewShown(view: View) {
        if (eventBus.hasObservers()) {
            eventBus.send(ViewShownEvent(view))
        }
    }

    /**
     * sendAssetLoad and sendReviewAssetLoad differ only in the enum type and the event class:
     * AssetType produces AssetLoadEvent, and AssetTypeForReview produces ReviewAssetLoadEvent.
     */
    fun sendAssetLoad(type: AssetType, folioId: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(AssetLoadEvent(type, folioId))
        }
    }

    fun sendReviewAssetLoad(type: AssetTypeForReview, folioId: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(ReviewAssetLoadEvent(type, folioId))
        }
    }

    fun sendDefault() {
        if (eventBus.hasObservers()) {
            eventBus.send(DefaultEvent())
        }
    }

    /**
     * Posts NightModeSetting with the flag and color string, which is separate from the bare
     * boolean that sendNightModeFlag posts as NightModeFlagEvent.
     */
    fun sendNightMode(flag: Boolean, nightModeColor: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(NightModeSetting(flag, nightModeColor))
        }
    }

    fun sendFolioIdentifier(mFolioId: String) {
        if (eventBus.hasObservers()) {
            eventBus.send(FolioIdentifier(mFolioId))
        }
    }

    fun sendIndex(index: Int) {
        if (eventBus.hasObservers()) {
            eventBus.send(IndexEvent(index))
        }
    }

    fun sendIconAction(button: IconButton) {
        if (eventBus.hasObservers()) {
            eventBus.send(IconActionEvent(button))
        }
    }

    /**
     * No ordering is enforced between start and end: sendRange(5, 2) posts PairHolder(5, 2) as is,
     * so any required order is left to observers.
     */
    fun sendRange(start: Int, end: Int) {
        if (eventBus.hasObservers()) {
            eventBus.send(PairHolder(start, end))
        }
    }

    fun sendDragRect(drawView: DragRectView) {
        if (eventBus.hasObservers()) {
            eventBus.send(DragRectEvent(drawView))
        }
    }

    /**
     * Has the same argument shape as sendSearchQuery but posts a different event type; the
     * nullable item and the flags a, b and c are passed through in order.
     */
    fun sendSearchResult(searchQuery: String, vo: SearchItemVO?, a: Boolean, b: Boolean, c: Boolean) {
        if (eventBus.hasObservers()) {
            eventBus.send(SearchResultEvent(searchQuery, vo, a, b, c))
        }
    }

}
