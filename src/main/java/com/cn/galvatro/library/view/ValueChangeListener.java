package com.cn.galvatro.library.view;

class ValueChangeListener extends com.a.a.f {

    final ZoomContainer owner;

    ValueChangeListener(ZoomContainer zoomContainer) {
        this.owner = zoomContainer;
    }

    @Override
    public void a(com.a.a.g spring) {
        // Forwards the spring's e() value to the container on every a() callback.
        double value = spring.e();
        this.owner.applySpringValue(value);
    }
}
