/*
 * Holds the two live view addresses read from XML, one for movie mode and one for photo mode; both
 * stay null until a setter is called.
 */
package com.quasalor.camkit.bean;

public class StreamUrlBean extends XmlBean {

    /**
     * Movie live view address
     */
    private String movieUrl;
    /**
     * Photo live view address
     */
    private String photoUrl;

    public String getMovieUrl() {
        return movieUrl;
    }

    public void setMovieUrl(String movieUrl) {
        this.movieUrl = movieUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

}
