/*
 * An immutable pair of strings: both fields are final and set only in the constructor, which
 * checks nothing, so either getter may return null.
 */
package com.fenvimex.degree.attorney.arianagrande.arianamodullist;

/**
 * One song of the list: its title and the name of the asset that holds its lyrics.
 */
public class ArianaLyricsList {

    private final String title;
    private final String lyricAsset;

    public ArianaLyricsList(String title, String lyricAsset) {
        this.title = title;
        this.lyricAsset = lyricAsset;
    }

    public String getTitle() {
        return title;
    }

    public String getLyricAsset() {
        return lyricAsset;
    }
}
