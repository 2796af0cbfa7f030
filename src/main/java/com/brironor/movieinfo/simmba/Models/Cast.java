/*
 * A plain holder for one cast member: id, name, picture, star detail URL and timestamp. Fields are
 * set only by the constructors and read through getters, since there are no setters.
 */
package com.brironor.movieinfo.simmba.Models;

public class Cast {

    private long id;
    private String name;
    private String pic;
    private long timestamp;
    private String starDetailUrl;

    public String getStarDetailUrl() {
        return starDetailUrl;
    }

    /**
     * Leaves every field at its default: 0 for the longs and null for the strings.
     */
    public Cast(){
    }
    public Cast(long id,String name,String pic,String starDetailUrl){
        this.id =id;
        this.name = name;
        this.pic = pic;
        this.starDetailUrl = starDetailUrl;
        this.timestamp = 1L;
    }
    /**
     * Every instance built here gets the same id, 1, so getId cannot tell these apart.
     */
    public Cast(String name,String pic,String starDetailUrl){
        this.id =1L;
        this.name = name;
        this.pic = pic;
        this.starDetailUrl = starDetailUrl;
        this.timestamp = 1L;
    }
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
    public String getPic() {
        return pic;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
