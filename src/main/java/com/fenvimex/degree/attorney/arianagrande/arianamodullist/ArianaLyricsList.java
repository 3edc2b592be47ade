package com.fenvimex.degree.attorney.arianagrande.arianamodullist;

/**
 * One song of the list: its title and the name of the asset that holds its lyrics.
 */
public class ArianaLyricsList {

    private final String title;
    private final String lyricurl;

    public ArianaLyricsList(String title, String lyricurl) {
        this.title = title;
        this.lyricurl = lyricurl;
    }

    public String getTitle() {
        return title;
    }

    public String getLyricurl() {
        return lyricurl;
    }
}
