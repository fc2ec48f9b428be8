package com.cn.evroria.worldgif.ui.home.presenter;

import com.cn.evroria.worldgif.model.GifItemEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ListWindowHelper {

    /**
     * Half the window is 5, because integer division gives 11 / 2 = 5.
     */
    int windowSize = 11;

    @Inject
    public ListWindowHelper() {

    }

    /**
     * Returns up to windowSize items around centerIndex. If the whole list fits, the same list
     * instance is returned, not a copy. Example: with 20 items and center 10, it returns items 5
     * to 15. With center 2, it returns items 0 to 10, and with center 18, items 9 to 19.
     */
    public List<GifItemEntity> subWindow(List<GifItemEntity> data, int centerIndex) {
        List<GifItemEntity> newData = new ArrayList<>();
        if (windowSize >= data.size()) {
            newData = data;
        } else if (windowSize / 2 > centerIndex) {
            newData.addAll(data.subList(0, windowSize));
        } else if (windowSize / 2 < data.size() - centerIndex - 1) {
            newData.addAll(data.subList(centerIndex - windowSize / 2, centerIndex + windowSize / 2 + 1));
        } else {
            newData.addAll(data.subList(data.size() - windowSize, data.size()));
        }
        return newData;
    }

    /**
     * Gives where centerIndex lands inside the window. Example: with 20 items, center 10 gives 5.
     * Center 18 gives 11 - (20 - 18) = 9.
     */
    public int adjustIndex(List<GifItemEntity> data, int centerIndex) {
        int index = centerIndex;
        if (windowSize >= data.size()) {
        } else if (windowSize / 2 > centerIndex) {

        } else {
            if (windowSize / 2 < data.size() - centerIndex - 1) {
                index = windowSize / 2;
            } else {
                index = windowSize - (data.size() - centerIndex);
            }
        }
        return index;
    }

}
