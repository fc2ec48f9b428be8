package com.cn.galvatro.library.view;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class ValueChangeListener extends SimpleSpringListener {

    final ZoomContainer owner;

    ValueChangeListener(ZoomContainer zoomContainer) {
        this.owner = zoomContainer;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        // Forwards the spring's current value to the container on every update.
        double value = spring.getCurrentValue();
        this.owner.applySpringValue(value);
    }
}
