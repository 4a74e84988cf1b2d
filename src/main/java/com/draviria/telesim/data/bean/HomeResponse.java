/*
 * Models the start-of-session answer as nested types. The top level carries status, msg and three
 * payloads: data is a list, while data2 and data3 are single objects. Each nested type only
 * exposes its fields through plain getters. Every nested class also implements Serializable,
 * because Java serialization of the outer object throws NotSerializableException when any
 * non-transient field holds a non-serializable object. This lets the whole response, or one part
 * of it, be written out. A List field is written only if the runtime list class is itself
 * serializable.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's start-of-session notice: followed schedules (data), a VIP guide event (data2) and the switches,
 * chat account, invite counts and new-channel guide in data3.
 */
public class HomeResponse implements Serializable {
    public int status;
    public String msg;
    /**
     * No field here has a default value, so callers should allow for null when the key is missing.
     */
    public List<DataDTO> data;
    public Data2DTO data2;
    public Data3DTO data3;

    public List<DataDTO> getData() {
        return data;
    }

    public Data2DTO getData2() {
        return data2;
    }

    public Data3DTO getData3() {
        return data3;
    }

    public static class DataDTO implements Serializable {
        /**
         * An int here, whereas CachedRecord keys schedules by a String. Convert with
         * String.valueOf(id) when comparing the two.
         */
        public int id;
        public String name;
        public String cover;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }
    }

    /**
     * An event for the VIP guide; start and end are epoch seconds as text. Passed between screens as an extra.
     */
    public static class Data2DTO implements Serializable {
        public String title;
        /**
         * Parse start and end with Long.parseLong before comparing them. Multiply by 1000 to line
         * them up with millisecond clocks such as System.currentTimeMillis(); for example, 60
         * seconds becomes 60000 ms.
         */
        public String start;
        public String end;
        public String cover;
        public String k1;

        public String getTitle() {
            return title;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public String getCover() {
            return cover;
        }

        public String getK1() {
            return k1;
        }
    }

    /**
     * Groups the remaining settings of the answer. Each member is a plain string or a nested
     * object, each with a getter that returns the field as stored.
     */
    public static class Data3DTO implements Serializable {
        public HxDTO hx;
        public CcDTO cc;
        public NcDTO nc;
        public String rate;
        public String i1;
        public String ic1;
        public String k2;
        public String k3;
        public String k4;
        public String k5;
        /**
         * Number of invites, as text.
         */
        public String tc;

        public HxDTO getHx() {
            return hx;
        }

        public CcDTO getCc() {
            return cc;
        }

        public NcDTO getNc() {
            return nc;
        }

        public String getRate() {
            return rate;
        }

        public String getI1() {
            return i1;
        }

        public String getIc1() {
            return ic1;
        }

        public String getK2() {
            return k2;
        }

        public String getK3() {
            return k3;
        }

        public String getK4() {
            return k4;
        }

        public String getK5() {
            return k5;
        }

        public String getTc() {
            return tc;
        }

        /**
         * The customer-service chat account.
         */
        public static class HxDTO implements Serializable {
            public String username;
            public String password;

            public String getUsername() {
                return username;
            }

            public String getPassword() {
                return password;
            }
        }

        public static class CcDTO implements Serializable {
            public String roku;
            public String k1;
            public String link;

            public String getRoku() {
                return roku;
            }

            public String getK1() {
                return k1;
            }

            public String getLink() {
                return link;
            }
        }

        /**
         * A new channel to point the user at: texts and button labels for its dialog, and the channel itself.
         */
        public static class NcDTO implements Serializable {
            public String id;
            public String img;
            /**
             * text and btn are two separate lists of strings. Nothing here ties their sizes
             * together, so index each list only within its own size.
             */
            public List<String> text;
            public List<String> btn;
            public InfosDTO infos;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public List<String> getText() {
                return text;
            }

            public List<String> getBtn() {
                return btn;
            }

            public InfosDTO getInfos() {
                return infos;
            }

            /**
             * The channel the guide points at. It carries the fields a channel entry needs, plus
             * what the channel shows now in current.
             */
            public static class InfosDTO implements Serializable {
                public String tvg_id;
                public String country;
                public String s1;
                public String logo;
                public String title;
                public CurrentDTO current;

                public String getTvg_id() {
                    return tvg_id;
                }

                public String getCountry() {
                    return country;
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

                public CurrentDTO getCurrent() {
                    return current;
                }

                /**
                 * Nested inside InfosDTO, so it is distinct from FavoriteRecentResponse's
                 * CurrentDTO even though the fields match. It implements Serializable so the
                 * enclosing object can still be serialized.
                 */
                public static class CurrentDTO implements Serializable {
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
    }
}
