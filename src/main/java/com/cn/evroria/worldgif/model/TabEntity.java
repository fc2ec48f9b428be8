package com.cn.evroria.worldgif.model;

import com.flyco.tablayout.a.a_2;

public class TabEntity implements a_2 {
    String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String a() {
        return "" + title;
    }

    @Override
    public int b() {
        return 0;
    }

    @Override
    public int c() {
        return 0;
    }
}
