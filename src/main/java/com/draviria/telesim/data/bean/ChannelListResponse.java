/*
 * Models a channel-list reply in three nested levels. The response holds status, msg and a list of
 * DataDTO groups; each group holds its own id, name, country, cover, create_time and status plus a
 * list of IptvInfoDTO entries; each entry may carry one CurrentDTO. Every field is public and
 * paired with a getter and setter that only read or store the value. No class here validates,
 * parses or copies anything: dates and times stay strings, lists are handed out and stored by
 * reference, and unset references are null.
 */
package com.draviria.telesim.data.bean;

import java.util.List;

public class ChannelListResponse {
    /**
     * Null until assigned, and an absent list is not replaced by an empty one here, so callers
     * must check it before iterating.
     */
    public List<DataDTO> data;
    public String msg;
    /**
     * The top-level status is an int, unlike DataDTO.status and IptvInfoDTO.status, which are
     * strings, so comparing them needs a conversion.
     */
    public int status;

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this response.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Only stores the code; msg and data are left as they are.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One group: its own fields describe the group, and iptv_info holds its entries.
     */
    public static class DataDTO {
        public String country;
        public String cover;
        /**
         * Kept as raw text and never parsed here, so comparing two values compares text.
         */
        public String create_time;
        /**
         * The id is a string, so ids match by text, not by number; for example "7" and "07" are
         * different ids.
         */
        public String id;
        /**
         * Null when unset, like data above, so check it before looping.
         */
        public List<IptvInfoDTO> iptv_info;
        public String name;
        public String status;

        public String getCountry() {
            return country;
        }

        public String getCover() {
            return cover;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public List<IptvInfoDTO> getIptv_info() {
            return iptv_info;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Stores the given list reference as is, which may be null.
         */
        public void setIptv_info(List<IptvInfoDTO> iptv_info) {
            this.iptv_info = iptv_info;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * One entry inside a group. Its string fields are stored exactly as received, and vp is
         * the only int, so it reads 0 when never set and a stored 0 cannot be told apart from a
         * missing one.
         */
        public static class IptvInfoDTO {
            public String cover;
            /**
             * May be null, so code reading current.title or any other field of it must check
             * first.
             */
            public CurrentDTO current;
            public String description;
            public String dtime;
            public String i_type;
            public String id;
            public String logo;
            public String optime;
            public String pdate;
            public String pltime;
            public String rd;
            public String s1;
            public String sid_id;
            public String source_path;
            public String ss_id;
            public String status;
            public String title;
            public String tvg_id;
            public String video_path;
            public int vp;

            public String getCover() {
                return cover;
            }

            /**
             * Returns the nested object itself, not a copy, so edits through it change this entry.
             */
            public CurrentDTO getCurrent() {
                return current;
            }

            public String getDescription() {
                return description;
            }

            public String getDtime() {
                return dtime;
            }

            public String getI_type() {
                return i_type;
            }

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getOptime() {
                return optime;
            }

            public String getPdate() {
                return pdate;
            }

            public String getPltime() {
                return pltime;
            }

            public String getRd() {
                return rd;
            }

            public String getS1() {
                return s1;
            }

            public String getSid_id() {
                return sid_id;
            }

            public String getSource_path() {
                return source_path;
            }

            public String getSs_id() {
                return ss_id;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getTvg_id() {
                return tvg_id;
            }

            public String getVideo_path() {
                return video_path;
            }

            /**
             * Returns 0 both when vp was set to 0 and when it was never set.
             */
            public int getVp() {
                return vp;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            /**
             * Replaces the whole CurrentDTO reference; passing null clears it.
             */
            public void setCurrent(CurrentDTO current) {
                this.current = current;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDtime(String dtime) {
                this.dtime = dtime;
            }

            public void setI_type(String i_type) {
                this.i_type = i_type;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setOptime(String optime) {
                this.optime = optime;
            }

            public void setPdate(String pdate) {
                this.pdate = pdate;
            }

            public void setPltime(String pltime) {
                this.pltime = pltime;
            }

            public void setRd(String rd) {
                this.rd = rd;
            }

            public void setS1(String s1) {
                this.s1 = s1;
            }

            public void setSid_id(String sid_id) {
                this.sid_id = sid_id;
            }

            public void setSource_path(String source_path) {
                this.source_path = source_path;
            }

            public void setSs_id(String ss_id) {
                this.ss_id = ss_id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTvg_id(String tvg_id) {
                this.tvg_id = tvg_id;
            }

            public void setVideo_path(String video_path) {
                this.video_path = video_path;
            }

            public void setVp(int vp) {
                this.vp = vp;
            }

            /**
             * Has the same twelve field names and types as
             * HomeResponse2.HomeDTO.ChannelDTO.CurrentDTO but is a separate class, so moving data
             * between them means copying field by field.
             */
            public static class CurrentDTO {
                public String channelType;
                public String date;
                public String description;
                /**
                 * end and start are plain ints, both 0 when never set; nothing here checks that
                 * start comes before end.
                 */
                public int end;
                public String eps_name;
                public String genre;
                public String img;
                public String name;
                public String ppv;
                public String sport;
                public int start;
                public String title;

                public String getChannelType() {
                    return channelType;
                }

                public String getDate() {
                    return date;
                }

                public String getDescription() {
                    return description;
                }

                public int getEnd() {
                    return end;
                }

                public String getEps_name() {
                    return eps_name;
                }

                public String getGenre() {
                    return genre;
                }

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }

                public String getPpv() {
                    return ppv;
                }

                public String getSport() {
                    return sport;
                }

                /**
                 * Returns the raw int with no conversion.
                 */
                public int getStart() {
                    return start;
                }

                public String getTitle() {
                    return title;
                }

                public void setChannelType(String channelType) {
                    this.channelType = channelType;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setEnd(int end) {
                    this.end = end;
                }

                public void setEps_name(String eps_name) {
                    this.eps_name = eps_name;
                }

                public void setGenre(String genre) {
                    this.genre = genre;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPpv(String ppv) {
                    this.ppv = ppv;
                }

                public void setSport(String sport) {
                    this.sport = sport;
                }

                public void setStart(int start) {
                    this.start = start;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
