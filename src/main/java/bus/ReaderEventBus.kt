package bus

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * The process's one reader event bus: create() always hands out the same bus, so an observer
 * subscribed through toObservable() receives what any sender posts. Nothing is queued or replayed.
 */
class ReaderEventBus private constructor() {

    private val subject: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun hasObservers(): Boolean = subject.hasObservers()

    fun send(event: Any) = subject.onNext(event)

    fun toObservable(): Observable<Any> = subject

    companion object {
        private val bus = ReaderEventBus()

        @JvmStatic
        fun create(): ReaderEventBus = bus
    }
}
