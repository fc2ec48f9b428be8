/*
 * Holds days, hours, minutes and seconds. Its formatting helpers pad the hour and minute to two
 * digits and join them as "HH:mm".
 */
package com.cn.galvatro.library.model;

/**
 *
 * 时间跨度。
 *
 */

public class TimeSpan extends BaseModel {



    private static final long serialVersionUID = 1L;

    /**
     * 天
     */
    public int day;

    /**
     * 小时
     */
    public int hour;

    /**
     * 分钟
     */
    public int minute;

    /**
     * 秒
     */
    public int second;

    public TimeSpan(){

    }
    public TimeSpan(int day ,int hour , int minute , int second){
        this.day=day;
        this.hour=hour;
        this.minute=minute;
        this.second=second;
    }


    public String getStHour(){
        // For example, 7 gives "07", 0 gives "00" and 14 gives "14". Values of 100 or more are not
        // trimmed.
        return this.hour==0?"00":(this.hour<10?"0"+this.hour:this.hour+"");
    }

    public String getStMinute(){
        return this.minute==0?"00":(this.minute<10?"0"+this.minute:this.minute+"");
    }

    /**
     * With hour 9 and minute 5, this returns "09:05". Days and seconds are left out.
     */
    public String getStHourAndMinute(){
        return getStHour()+":"+getStMinute();
    }

}
