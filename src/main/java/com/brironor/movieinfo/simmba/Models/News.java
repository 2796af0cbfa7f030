/*
 * A read-only record of one news item: topic, description text, link URL, picture and timestamp.
 * Values come only through the constructors and are read back through getters.
 */
package com.brironor.movieinfo.simmba.Models;

public class News {
    private String topic;
    private String discription;
    private String url;
    private String pic;
    private long timestamp;

    public News(String topic,String discription,String url,String pic,long timestamp){
        this.topic = topic;
        this.discription = discription;
        this.url = url;
        this.pic = pic;
        this.timestamp = timestamp;

    }

    /**
     * Same as the full constructor, but the timestamp is fixed at 1 rather than supplied.
     */
    public News(String topic,String discription,String url,String pic){
        this.topic = topic;
        this.discription = discription;
        this.url = url;
        this.pic = pic;
        this.timestamp = 1L;

    }
    /**
     * Leaves all strings null and the timestamp 0.
     */
    public News(){
    }


    public String getTopic() {
        return topic;
    }

    public String getDiscription() {
        return discription;
    }

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
