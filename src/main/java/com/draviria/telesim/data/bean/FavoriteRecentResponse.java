/*
 * Models the server's favourites-and-recents answer. The top level wraps a DataDTO that holds two
 * lists, RecentListDTO reuses every field of FavListDTO and adds play progress, and CurrentDTO
 * nests what a channel shows now. Fields are public, and the getters only read them back.
 */
package com.draviria.telesim.data.bean;

import java.util.List;

/**
 * The signed-in user's favourites and recently watched items kept on the server. i_type tells a channel
 * from a video or a replay; uptime is epoch seconds, 0 when unknown.
 */
public class FavoriteRecentResponse {
    public int status;
    public String msg;
    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        public List<FavListDTO> fav_list;
        public List<RecentListDTO> recent_list;

        public List<FavListDTO> getFav_list() {
            return fav_list;
        }

        public List<RecentListDTO> getRecent_list() {
            return recent_list;
        }

        /**
         * One favourite. RecentListDTO extends this class, so code that takes a FavListDTO also
         * accepts a recent item unchanged.
         */
        public static class FavListDTO {
            public String id;
            public String i_type;
            public String tvg_id;
            public String s1;
            public String logo;
            public String title;
            public String cover;
            public String partid;
            public String tab_id;
            /**
             * A long, so epoch seconds beyond the int range still fit. Multiply by 1000 before
             * handing it to millisecond APIs such as Date; for example, 90 seconds becomes 90000
             * ms.
             */
            public long uptime;
            /**
             * A nested object that can be null, so check it before reading its fields.
             */
            public CurrentDTO current;

            public String getId() {
                return id;
            }

            public String getI_type() {
                return i_type;
            }

            public String getTvg_id() {
                return tvg_id;
            }

            public String getS1() {
                return s1;
            }

            public String getLogo() {
                return logo;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getPartid() {
                return partid;
            }

            public String getTab_id() {
                return tab_id;
            }

            public long getUptime() {
                return uptime;
            }

            public CurrentDTO getCurrent() {
                return current;
            }
        }

        /**
         * A recent item: a favourite's fields plus the play position (pltime) and length (dtime), as text.
         */
        public static class RecentListDTO extends FavListDTO {
            /**
             * Both values are strings, so parse them before any arithmetic such as the progress
             * fraction pltime / dtime. Guard against a dtime that is empty or 0 before dividing;
             * for example, 30 over 120 gives 0.25.
             */
            public String pltime;
            public String dtime;

            public String getPltime() {
                return pltime;
            }

            public String getDtime() {
                return dtime;
            }
        }

        /**
         * What a channel is showing now.
         */
        public static class CurrentDTO {
            /**
             * Has the same four fields as the CurrentDTO nested in HomeResponse's InfosDTO, but it
             * is a separate type, so one cannot be assigned to the other.
             */
            public String img;
            public String name;
            public String title;
            public String channelType;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getChannelType() {
                return channelType;
            }
        }
    }
}
