/*
 * Carries one GIF list item: its URLs, ids, collect state, size, ratio and tags. Numeric fields
 * start at 0 and ratio at 1.0. Their setters ignore null, so a missing value keeps the default
 * instead of leaving a null Integer. String setters store whatever they get, null included.
 */
package com.cn.evroria.worldgif.model;

import com.cn.galvatro.library.model.BaseModel;

public class GifItemEntity extends BaseModel {
    public GifItemEntity() {
        userId = 0;
        gifId = 0;
        id = 0;
        collectState = 0;
        vwidth = 0;
        vheight = 0;
        // Ratio starts at 1.0 and keeps that value unless setRatio receives a nonzero number.
        ratio = 1.0;
    }

    public Integer userId;
    public String gifUrl; // Gif图地址
    public String stillUrl; // 图片地址
    public String videoUrl; // 视频地址
    public String previewUrl; // 预览地址
    public Integer gifId; // Gif图唯一标识
    public Integer id; // 列表中唯一标识
    public String source;
    public Integer collectState; // 收藏
    public String name;
    public Integer vwidth;
    public Integer vheight;
    public Double ratio;
    public String tags;

    /**
     * The fields are public, so assigning them directly skips these null checks.
     */
    public void setUserId(Integer userId) {
        if (null != userId) {
            this.userId = userId;
        }
    }

    public void setId(Integer id) {
        if (null != id) {
            this.id = id;
        }
    }

    public void setRatio(Double ratio) {
        // Zero is rejected as well as null, so a ratio set through here is never 0; passing 0.0
        // leaves 1.0 in place.
        if (null != ratio && 0d != ratio) {
            this.ratio = ratio;
        }
    }

    public void setGifId(Integer gifId) {
        if (null != gifId) {
            this.gifId = gifId;
        }
    }

    public void setCollectState(Integer collectState) {
        if (null != collectState) {
            this.collectState = collectState;
        }
    }

    public void setVwidth(Integer vwidth) {
        if (null != vwidth) {
            this.vwidth = vwidth;
        }
    }

    public void setVheight(Integer vheight) {
        if (null != vheight) {
            this.vheight = vheight;
        }
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setStillUrl(String stillUrl) {
        this.stillUrl = stillUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints only userId, gifId and gifUrl.
        return "GifItemEntity{" +
                "userId=" + userId +
                ", gifId=" + gifId +
                ", gifUrl='" + gifUrl + '\'' +
                '}';
    }
}
