package com.cn.galvatro.library.util.download;

import d.al;
import d.ay;
import d.ba;

import e.t;

public class ProgressResponseBody extends ba {

    ay response;

    public ProgressResponseBody(ay response) {
        this.response = response;
    }

    @Override
    public al a() {
        return response.h().a();
    }

    @Override
    public long b() {
        return response.h().b();
    }

    @Override
    public e.i c() {
        // Each call creates a new ProgressSource whose read count starts at zero.
        return t.a(new ProgressSource(this, response.h().c()));
    }
}
