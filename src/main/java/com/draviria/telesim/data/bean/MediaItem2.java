/*
 * Carries one media entry for lists and playback: display texts, path and cover, playlist, season
 * and watch identifiers, page and source codes, an index, and folder, delete and shuffle flags. It
 * also stores an Android Context passed in by the caller. It implements Serializable. Its methods
 * only get and set fields that are already public, so direct field access and the accessors behave
 * the same.
 */
package com.draviria.telesim.data.bean;

import android.content.Context;

import java.io.Serializable;

public class MediaItem2 implements Serializable {
    /**
     * TVtitle, name and title are three independent text fields; each accessor reaches only its
     * own field.
     */
    public String TVtitle;
    public int showType;


    /**
     * playlistId (long) and playlist_id (String, further down) are separate fields with separate
     * accessors; writing one leaves the other unchanged.
     */
    public long playlistId;
    public String name;
    public String id;
    public String path;
    public String cover;
    public String title;
    public int type;
    public String mlistId;
    public String ttsource;
    public boolean isshowDelete;
    public String imgs;
    public boolean isShuffed;

    public int page_type;
    /**
     * source1 and source are independent ints, each with its own getter and setter.
     */
    public int source1;
    public int source;
    public String season_id;
    public String watch_id;
    public Context context;
    public int index;
    public boolean isfolder;
    public String movieId;
    public String playlist_id;
    public String getName(){
        return this.name;
    }

    public int getType(){
        return type;
    }

    public String getPath(){
        return path;
    }

    public String getCover(){
        return cover;
    }

    public long getPlaylistId() {
        return playlistId;
    }

    public int getShowType() {
        return this.showType;
    }

    public int getSource() {
        return source;
    }

    public String getMlistId() {
        return mlistId;
    }

    public String getTVtitle() {
        return TVtitle;
    }

    public String getTtsource() {
        return ttsource;
    }

    /**
     * Accessors for title, id and imgs are written all lower case after get or set, so callers use
     * gettitle and setid rather than getTitle and setId.
     */
    public String gettitle() {
        return this.title;
    }

    public String getid() {
        return id;
    }

    public int getPage_type() {
        return page_type;
    }

    public int getSource1() {
        return source1;
    }

    public String getimgs() {
        return imgs;
    }

    public String getSeason_id() {
        return season_id;
    }

    public String getWatch_id() {
        return watch_id;
    }

    /**
     * The getter adds an "is" prefix to a field that already starts with it; setIsfolder writes
     * the same field.
     */
    public boolean isIsfolder() {
        return isfolder;
    }

    public Context getContext() {
        return context;
    }

    public int getIndex() {
        return index;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }

    public String getMovieId() {
        return movieId;
    }

    /**
     * Reads isshowDelete; its setter is setIsshowDelete, declared with the other one-line setters.
     */
    public boolean isIsshowDelete() {
        return isshowDelete;
    }

    /**
     * Shares its name with the field it returns; setShuffed writes that field.
     */
    public boolean isShuffed() {
        return isShuffed;
    }


    // Setter
    public void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setTVtitle(String TVtitle) {
        this.TVtitle = TVtitle;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setMlistId(String mlistId) {
        this.mlistId = mlistId;
    }

    public void settitle(String title){
        this.title = title;
    }

    public void setid(String id){
        this.id = id;
    }

    public void setimgs(String imgs) { this.imgs = imgs; }

    public void setShuffed(boolean shuffed) { isShuffed = shuffed; }

    public void setIsshowDelete(boolean IsshowDelete) { this.isshowDelete = IsshowDelete; }

    public void setTtsource(String ttsource) {
        this.ttsource = ttsource;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setPage_type(int page_type) {
        this.page_type = page_type;
    }

    public void setSource1(int source1) {
        this.source1 = source1;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public void setWatch_id(String watch_id) {
        this.watch_id = watch_id;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsfolder(boolean folder) {
        isfolder = folder;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }
}
