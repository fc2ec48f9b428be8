/*
 * Process-wide event bus: post pushes any object into a single subject, and toObservable filters
 * that stream to one class.
 */
package com.cn.galvatro.library.util.download;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    /**
     * volatile lets the unsynchronized first check see only a fully built instance.
     */
    private static volatile RxBus instance;
    private final Subject<Object, Object> subject;

    private RxBus() {
        // Serialized so posts from several threads are delivered one at a time; PublishSubject
        // drops events posted while nobody subscribes.
        subject = new SerializedSubject<Object, Object>(PublishSubject.create());
    }

    public static RxBus getInstance() {
        RxBus rxBus = instance;
        if (rxBus == null) {
            synchronized (RxBus.class) {
                rxBus = instance;
                if (rxBus == null) {
                    rxBus = new RxBus();
                    instance = rxBus;
                }
            }
        }
        return rxBus;
    }

    public void post(Object o) {
        subject.onNext(o);
    }

    public <T>Observable<T> toObservable(Class<T> clazz) {
        return subject.ofType(clazz);
    }
}
