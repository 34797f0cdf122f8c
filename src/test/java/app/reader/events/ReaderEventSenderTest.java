/*
 * Robolectric tests for ReaderEventSender against the process-wide ReaderEventBus. A subscriber
 * collects what three send calls post, in order and with their payloads. An event posted before
 * anyone subscribes never arrives, and sendBookOpened writes one analytics line to the Android log
 * even with no observer.
 */
package app.reader.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.rentalio.commons.sdkDatamodel.ClientBookInfoInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import bus.ReaderEventBus;
import io.reactivex.rxjava3.disposables.Disposable;
import values.BookEvent;
import values.ValueEvent;

@RunWith(RobolectricTestRunner.class)
public class ReaderEventSenderTest {

	/**
	 * One sender built on the application context; the bus it posts to is shared by every test, so
	 * each test disposes its subscriber.
	 */
	private final ReaderEventSender sender = new ReaderEventSender(RuntimeEnvironment.getApplication());
	/**
	 * getBookID returns 7, which the analytics log line is expected to carry as the book id.
	 */
	private final ClientBookInfoInterface book = new ClientBookInfoInterface() {
		@Override
		public long getBookID() {
			return 7;
		}
	};

	@Test
	public void observerReceivesWhatASenderPostsWithItsPayload() {
		List<Object> received = new ArrayList<Object>();
		Disposable observer = ReaderEventBus.create().toObservable().subscribe(received::add);
		try {
			sender.sendBookOpen("books/one.epub", 42L, "token");
			sender.sendColorPair("#000000", "#ffffff");
			sender.sendBookOpened(book, true);
		} finally {
			// Disposing in finally takes this subscriber off the shared bus even if a send throws,
			// so later tests don't feed it.
			observer.dispose();
		}

		assertEquals(3, received.size());
		BookEvent opened = (BookEvent) received.get(0);
		assertEquals("books/one.epub", opened.getPath());
		assertEquals(Long.valueOf(42L), opened.getHashCode());
		assertEquals("token", opened.getUsertoken());
		assertNull(opened.getBook());
		// sendColorPair wraps its two strings in one ValueEvent, kept in call order.
		assertArrayEquals(new Object[] { "#000000", "#ffffff" }, ((ValueEvent) received.get(1)).getValues());
		BookEvent byBook = (BookEvent) received.get(2);
		assertSame(book, byBook.getBook());
		assertEquals(Boolean.TRUE, byBook.getFlag());
		assertNull(byBook.getPath());
	}

	@Test
	public void eventSentWhileNothingObservesIsNotDeliveredLater() {
		// Posted with no subscriber: the PublishSubject drops it, so the subscriber made next
		// receives nothing.
		sender.sendZoomIn();
		List<Object> received = new ArrayList<Object>();
		Disposable observer = ReaderEventBus.create().toObservable().subscribe(received::add);
		observer.dispose();

		assertTrue(received.isEmpty());
	}

	@Test
	public void sendBookOpenedTracksBookOpenWithoutObservers() {
		sender.sendBookOpened(book, false);

		// Exactly one INFO line is expected under this tag: the event name, book id 7, then a JSON
		// payload with a timestamp to the second and SuspendData 0.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AnalyticsManager");
		assertEquals(1, logs.size());
		assertEquals(Log.INFO, logs.get(0).type);
		assertTrue(logs.get(0).msg, logs.get(0).msg.matches(
				"BOOKOPEN 7  \\{\"bookOpenTimestamp\":\"\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\",\"SuspendData\":\"0\"\\}"));
	}
}
