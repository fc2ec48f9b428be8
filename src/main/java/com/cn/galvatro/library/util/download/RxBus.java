package com.cn.galvatro.library.util.download;

import g.k.m;
import g.k.o;

public class RxBus {

    /**
     * One process-wide bus; progress from every download client goes through this single instance.
     */
    private static volatile RxBus instance;
    private final o<Object, Object> subject;

    private RxBus() {
        subject = new m<Object, Object>(g.k.e_2.H());
    }

    public static RxBus getInstance() {
        RxBus rxBus = instance;
        if (instance == null) {
            synchronized (RxBus.class) {
                rxBus = instance;
                if (instance == null) {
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

    public <T>g.b_2<T> toObservable(Class<T> clazz) {
        return subject.b(clazz);
    }
}
