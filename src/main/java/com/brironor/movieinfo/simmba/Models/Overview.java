/*
 * One piece of an overview, either text or an image URL, as marked by type (textType 0, imageType
 * 1), plus a boxed timestamp.
 */
package com.brironor.movieinfo.simmba.Models;

public class Overview {
    private String text;
    private Long timestamp;
    private int type;
    private String imgUrl;

    public static final int textType =0;
    public static final int imageType =1;

    public Overview(){
    }

    public Overview(String text,Long timestamp){
        this.type = textType;
        this.text = text;
        this.timestamp = timestamp;
    }

    /**
     * The type is stored as given, with no check that it matches one of the two constants. Text is
     * set to "" rather than null.
     */
    public Overview(int type,String imgUrl,Long timestamp){
        this.type = type;
        this.text = "";
        this.imgUrl = imgUrl;
        this.timestamp = timestamp;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    /**
     * The type stays at its default of 0, which equals textType. The timestamp is fixed at 1, and
     * imgUrl stays null.
     */
    public Overview(String overviewPart){
        this.text = overviewPart;
        this.timestamp = 1L;
    }
    public String getText() {
        return text;
    }

    /**
     * Returns null for an instance from the no-argument constructor; unboxing that into a long
     * would throw NullPointerException.
     */
    public Long getTimestamp() {
        return timestamp;
    }

}
