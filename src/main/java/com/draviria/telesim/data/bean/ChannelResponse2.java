/*
 * Models a nested response: a top object with a status code, a message and a list of DataDTO
 * groups. Each group has a name, type, len, sel and sel_val plus three independent lists of
 * IptvListDTO, LiveListDTO and ReplayListDTO entries, and each IptvListDTO holds its own list of
 * ListDTO items. Every class here exposes public fields together with getters and setters that
 * read or write those fields directly, with no validation, copying or derived values. None of
 * these classes implements Serializable, so they cannot be passed where Java serialization is
 * required.
 */
package com.draviria.telesim.data.bean;

import java.util.List;

/**
 * Status, message and data are set independently; nothing here ties a status value to whether data
 * is present or non-empty.
 */
public class ChannelResponse2 {
    
    /**
     * Stays null until assigned; an empty list and null are different states, so readers must
     * check for both.
     */
    public List<DataDTO> data;
    public String msg;
    public int status;
    
    /**
     * Returns the stored list reference itself, so adding or removing entries through the result
     * changes this object.
     */
    public List<DataDTO> getData() {
        return data;
    }
    
    public String getMsg() {
        return msg;
    }
    
    /**
     * Returns 0 when no status was ever assigned, since an int field starts at zero.
     */
    public int getStatus() {
        return status;
    }
    
    /**
     * Keeps the caller's list reference without copying; later edits to that list show up here.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }
    
    public void setMsg(String msg) {
        this.msg = msg;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    /**
     * One group in data; its three entry lists are unrelated to one another, and any of them may
     * be null while the others are filled.
     */
    public static class DataDTO {
        public List<IptvListDTO> iptv_list;
        /**
         * len is its own int and is never computed from, or checked against, the size of any list
         * in this group; it reads 0 if unassigned.
         */
        public int len;
        public List<LiveListDTO> live_list;
        public String name;
        public List<ReplayListDTO> replay_list;
        /**
         * sel and sel_val are stored as two separate strings; no code here keeps them consistent
         * with each other.
         */
        public String sel;
        public String sel_val;
        /**
         * This type belongs to the group; ReplayListDTO has its own type field that is not linked
         * to this one.
         */
        public String type;
        
        public List<IptvListDTO> getIptv_list() {
            return iptv_list;
        }
        
        /**
         * Returns the stored number as is, even when it differs from iptv_list.size(),
         * live_list.size() or replay_list.size().
         */
        public int getLen() {
            return len;
        }
        
        /**
         * Returns the same list object the field holds, not a copy.
         */
        public List<LiveListDTO> getLive_list() {
            return live_list;
        }
        
        public String getName() {
            return name;
        }
        
        public List<ReplayListDTO> getReplay_list() {
            return replay_list;
        }
        
        public String getSel() {
            return sel;
        }
        
        public String getSel_val() {
            return sel_val;
        }
        
        public String getType() {
            return type;
        }
        
        public void setIptv_list(List<IptvListDTO> iptv_list) {
            this.iptv_list = iptv_list;
        }
        
        /**
         * Accepts any int, including negative values, with no range check.
         */
        public void setLen(int len) {
            this.len = len;
        }
        
        public void setLive_list(List<LiveListDTO> live_list) {
            this.live_list = live_list;
        }
        
        public void setName(String name) {
            this.name = name;
        }
        
        public void setReplay_list(List<ReplayListDTO> replay_list) {
            this.replay_list = replay_list;
        }
        
        public void setSel(String sel) {
            this.sel = sel;
        }
        
        public void setSel_val(String sel_val) {
            this.sel_val = sel_val;
        }
        
        public void setType(String type) {
            this.type = type;
        }
        
        /**
         * Entry in iptv_list that carries id, title, logo, tvg_id, s1 and description, plus a
         * nested list of ListDTO items.
         */
        public static class IptvListDTO {
            
            public String description;
            public String id;
            /**
             * Null until assigned; items keep whatever order the caller's list has.
             */
            public List<ListDTO> list;
            public String logo;
            public String s1;
            public String title;
            public String tvg_id;
            
            public String getDescription() {
                return description;
            }
            
            public String getId() {
                return id;
            }
            
            /**
             * Returns the nested list reference directly, so changes through it affect this entry.
             */
            public List<ListDTO> getList() {
                return list;
            }
            
            public String getLogo() {
                return logo;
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
            
            public void setDescription(String description) {
                this.description = description;
            }
            
            public void setId(String id) {
                this.id = id;
            }
            
            /**
             * Stores the given reference without copying it.
             */
            public void setList(List<ListDTO> list) {
                this.list = list;
            }
            
            public void setLogo(String logo) {
                this.logo = logo;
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
            
            /**
             * Item nested under an IptvListDTO; its fields match LiveListDTO except that it has no
             * id, logo or s1.
             */
            public static class ListDTO {
                
                public String channelType;
                public String date;
                public String description;
                /**
                 * end and start are plain ints with no ordering check: an item with start 100 and
                 * end 50 is stored unchanged, and both read 0 if unassigned.
                 */
                public int end;
                public String eps_name;
                public String genre;
                public String img;
                public String name;
                /**
                 * ppv is held as a String rather than a flag, so any text is kept and any test on
                 * it must compare text.
                 */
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
                
                /**
                 * Returns the raw int; no unit conversion happens here.
                 */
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
                 * Returns the raw int start value, 0 when never set.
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
                
                /**
                 * No check against start is made when end is assigned.
                 */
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
        
        /**
         * Entry in replay_list; unlike the other two entry types it carries cover, i_type,
         * new_flag, rd and ss_id and has no start or end fields.
         */
        public static class ReplayListDTO {
            
            public String cover;
            public String i_type;
            public String id;
            /**
             * new_flag is an int rather than a boolean, so any number is accepted; it reads 0 when
             * unassigned.
             */
            public int new_flag;
            public String rd;
            public String s1;
            public String ss_id;
            public String title;
            public String type;
            
            public String getCover() {
                return cover;
            }
            
            public String getI_type() {
                return i_type;
            }
            
            public String getId() {
                return id;
            }
            
            /**
             * Returns the stored int unchanged; callers decide which values count as set.
             */
            public int getNew_flag() {
                return new_flag;
            }
            
            public String getRd() {
                return rd;
            }
            
            public String getS1() {
                return s1;
            }
            
            public String getSs_id() {
                return ss_id;
            }
            
            public String getTitle() {
                return title;
            }
            
            public String getType() {
                return type;
            }
            
            public void setCover(String cover) {
                this.cover = cover;
            }
            
            public void setI_type(String i_type) {
                this.i_type = i_type;
            }
            
            public void setId(String id) {
                this.id = id;
            }
            
            /**
             * No range check; any int is stored.
             */
            public void setNew_flag(int new_flag) {
                this.new_flag = new_flag;
            }
            
            public void setRd(String rd) {
                this.rd = rd;
            }
            
            public void setS1(String s1) {
                this.s1 = s1;
            }
            
            public void setSs_id(String ss_id) {
                this.ss_id = ss_id;
            }
            
            public void setTitle(String title) {
                this.title = title;
            }
            
            public void setType(String type) {
                this.type = type;
            }
        }
        
        /**
         * Entry in live_list; has every field of IptvListDTO.ListDTO plus id, logo and s1.
         */
        public static class LiveListDTO {
            
            public String channelType;
            public String date;
            public String description;
            /**
             * end and start are ints stored as given, with no check that start comes before end.
             */
            public int end;
            public String eps_name;
            public String genre;
            public String id;
            public String img;
            public String logo;
            public String name;
            /**
             * Same String ppv as in IptvListDTO.ListDTO, so the same text comparisons apply to
             * both.
             */
            public String ppv;
            public String s1;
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
            
            /**
             * Returns the raw int end value, 0 when never set.
             */
            public int getEnd() {
                return end;
            }
            
            public String getEps_name() {
                return eps_name;
            }
            
            public String getGenre() {
                return genre;
            }
            
            public String getId() {
                return id;
            }
            
            public String getImg() {
                return img;
            }
            
            public String getLogo() {
                return logo;
            }
            
            public String getName() {
                return name;
            }
            
            public String getPpv() {
                return ppv;
            }
            
            public String getS1() {
                return s1;
            }
            
            public String getSport() {
                return sport;
            }
            
            /**
             * Returns the raw int start value, 0 when never set.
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
            
            public void setId(String id) {
                this.id = id;
            }
            
            public void setImg(String img) {
                this.img = img;
            }
            
            public void setLogo(String logo) {
                this.logo = logo;
            }
            
            public void setName(String name) {
                this.name = name;
            }
            
            public void setPpv(String ppv) {
                this.ppv = ppv;
            }
            
            public void setS1(String s1) {
                this.s1 = s1;
            }
            
            public void setSport(String sport) {
                this.sport = sport;
            }
            
            /**
             * Stores the value without comparing it to end.
             */
            public void setStart(int start) {
                this.start = start;
            }
            
            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
