/*
 * Holds a filter reply. FilterDTO carries three lists of FilterBean options (g1, g2 and g3), and
 * data carries ListDTO entries, each of which can nest a further list of
 * ChannelResponse.DataDTO.ListDTO items. Only isselect is set by callers through its accessors
 * after loading; everything else is plain fields with unchecked accessors. Any list may be null
 * when absent.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelFilterResponse implements Serializable {

    public FilterDTO filter;
    public List<ListDTO> data;
    public String msg;
    /**
     * An int, so a missing status reads as 0 rather than null.
     */
    public int status;

    public static class FilterDTO{

        public List<FilterBean> g1;
        public List<FilterBean> g2;
        public List<FilterBean> g3;
        public static class FilterBean{

            public String code;
            public String id;
            public String name;
            public int status;
            /**
             * Starts false on each new FilterBean. The accessors add the boolean is-prefix to the
             * field name, which gives isIsselect rather than isselect.
             */
            public boolean isselect;

            public boolean isIsselect() {
                return isselect;
            }

            public void setIsselect(boolean isselect) {
                this.isselect = isselect;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }

    public static class ListDTO {

        public String title;
        public String desc;
        public String tvg_id;
        public String country;
        public String m3u8;
        public String s1;
        public String logo;
        public String id;
        /**
         * Held by reference: getList and setList hand over the same list object, so edits made
         * through either are seen by this ListDTO, and an unset list stays null.
         */
        public List<ChannelResponse.DataDTO.ListDTO> list;


        /**
         * Setters are grouped before the getters. Every pair touches one field and copies nothing,
         * so the order has no effect.
         */
        public void setCountry(String country) {
            this.country = country;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }


        public void setId(String id) {
            this.id = id;
        }

        public void setList(List<ChannelResponse.DataDTO.ListDTO> list) {
            this.list = list;
        }



        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setM3u8(String m3u8) {
            this.m3u8 = m3u8;
        }

        public void setS1(String s1) {
            this.s1 = s1;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTvg_id(String tvg_id) {
            this.tvg_id = tvg_id;
        }


        public String getCountry() {
            return country;
        }

        public String getDesc() {
            return desc;
        }


        public String getId() {
            return id;
        }

        public List<ChannelResponse.DataDTO.ListDTO> getList() {
            return list;
        }

        public String getLogo() {
            return logo;
        }

        public String getM3u8() {
            return m3u8;
        }

        public String getS1() {
            return s1;
        }

        public String getTitle() {
            return title;
        }

        public String getTvg_id() {
            return tvg_id;
        }
    }
}
