/*
 * Holds a configuration reply as plain mutable data: a top-level status string, a message string
 * and one DataBean. DataBean carries many loose strings, two string lists, an int, and two nested
 * objects: a GdNstllBean under the upgrade property and a D3Bean under d3. Nothing here parses,
 * validates or fills in defaults. Every field is public, and each getter or setter reads or writes
 * exactly one field, so a direct field write and a setter call have the same effect. Callers must
 * null-check data, upgrade, d3 and the lists before reading through them, since nothing here
 * creates them.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;
import java.util.List;

public class AppConfigResponse implements Serializable {

    /**
     * Kept as a String here, while the status fields in D3Bean and GdNstllBean are int. Compare it
     * with equals() called on the literal side: a reply without a status leaves this null, and
     * status.equals(...) would then throw.
     */
    public String status;
    public String msg;

    /**
     * Null until a reply or a caller sets it. Every other config value hangs off this object, so
     * reading any of them needs a null check here first.
     */
    public DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so a DataBean can be created on its own without an AppConfigResponse
     * instance.
     */
    public static class DataBean {

        public String link;


        /**
         * DataBean.l1 is a single String, separate from the l1 field declared inside D3Bean, even
         * though both classes expose a getL1.
         */
        public String l1;



        public String c1;

        public String c2;

        public String cf;

        /**
         * Returns the stored list object itself, so changes made through it show up in this bean.
         * It returns null if c3 was never set, which is a different case from an empty list.
         */
        public List<String> getC3() {
            return c3;
        }

        public void setC3(List<String> c3) {
            this.c3 = c3;
        }

        public List<String> c3;

        public List<String> getL3() {
            return l3;
        }

        public void setL3(List<String> l3) {
            this.l3 = l3;
        }

        /**
         * At this level l3 is a List<String>, while D3Bean declares its own l3 as a single String.
         * The two never share storage, and data bound by field name needs an array here but a
         * plain string inside d3.
         */
        public List<String> l3;


        /**
         * Stored exactly as received, with no format check, so any value passes through unchanged,
         * including empty or null.
         */
        public String client_ip;

        /**
         * The accessor name and the field name differ: this pair reads and writes text1.
         * Property-based tools therefore see a property called mlockText1, while anything binding
         * by field name sees text1; both names reach the same storage.
         */
        public String getmlockText1() {
            return text1;
        }

        public void setmlockText1(String mlockText1) {
            this.text1 = mlockText1;
        }

        /**
         * Same split as the pair above: the ttlockText2 accessors read and write the text2 field.
         */
        public String getttlockText2() {
            return text2;
        }

        public void setttlockText2(String ttlockText2) {
            this.text2 = ttlockText2;
        }

        public String text1;

        public String text2;

        /**
         * load and load2 are strings, but load1 is an int. An unset load1 reads as 0 and cannot be
         * told apart from an explicit 0, whereas unset strings read as null.
         */
        public String load;

        public int load1;

        public String load2;

        public String region_tag;


        /**
         * A flat run of strings, mostly a _link field with a matching _text field (movie, tv,
         * topic, song, app7, appm7, invite), plus single ones such as ttlink, mlink and mtext.
         * None are checked, so each may be null or empty independently of its partner.
         */
        public String text;
        public String ttlink;
        public String ttlocklink;
        public String mlocklink;
        public String mlink;
        public String app_link;
        public String appm_link;
        public String movie_link;
        public String movie_text;
        public String tv_link;
        public String tv_text;
        public String topic_link;
        public String topic_text;
        public String song_link;
        public String song_text;
        public String app7_link;
        public String app7_text;
        public String appm7_link;
        public String appm7_text;
        public String mtext;
        public String app_text;
        public String appm_text;
        public String tttext;
        public String invite_link;
        public String invite_text;

        public String getInvite_link() {
            return invite_link;
        }

        public void setInvite_link(String invite_link) {
            this.invite_link = invite_link;
        }

        public String getInvite_text() {
            return invite_text;
        }

        public void setInvite_text(String invite_text) {
            this.invite_text = invite_text;
        }

        /**
         * Returns the GdNstllBean held in the field named upgrade. The setter's parameter is named
         * mupgrade, but it still assigns that same field.
         */
        public GdNstllBean getUpgrade() {
            return upgrade;
        }

        public void setUpgrade(GdNstllBean mupgrade) {
            this.upgrade = mupgrade;
        }

        public D3Bean getD3() {
            return d3;
        }

        public void setD3(D3Bean d3) {
            this.d3 = d3;
        }

        /**
         * Both nested beans stay null unless set, so reading upgrade.status or d3.status must
         * check the object first. Once an object exists, its int status defaults to 0.
         */
        public GdNstllBean upgrade;

        public D3Bean d3;

        /**
         * A flat holder of an int status and fourteen strings (b1 to b3, l1, l3, a1, t1 to t5, k1,
         * k3 and k4), each with a plain getter and setter. No value is derived from another.
         */
        public static class D3Bean {

            /**
             * An int, unlike the outer String status, so a value that was never set reads as 0
             * rather than null.
             */
            public int status;

            public String b1;

            public String b2;

            public String b3;

            /**
             * These are D3Bean's own l1 and l3. D3Bean.getL1 and getL3 never see the DataBean
             * fields of the same names.
             */
            public String l1;

            public String l3;

            /**
             * The a1 accessors sit above the field they touch; the placement makes no difference,
             * and the getter simply returns whatever a1 holds.
             */
            public String getA1() {
                return a1;
            }

            public void setA1(String a1) {
                this.a1 = a1;
            }

            public String a1;

            public String t1;


            public String t2;


            public String t3;


            public String t4;


            public String t5;
            public String k1;
            public String k3;
            public String k4;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getK1() {
                return k1;
            }

            public void setK1(String k1) {
                this.k1 = k1;
            }

            public String getK3() {
                return k3;
            }

            public void setK3(String k3) {
                this.k3 = k3;
            }

            public String getK4() {
                return k4;
            }

            public void setK4(String k4) {
                this.k4 = k4;
            }

            public String getL1() {
                return l1;
            }

            public void setL1(String l1) {
                this.l1 = l1;
            }

            public String getL3() {
                return l3;
            }

            public void setL3(String l3) {
                this.l3 = l3;
            }

            public String getB1() {
                return b1;
            }

            public void setB1(String b1) {
                this.b1 = b1;
            }

            public String getB2() {
                return b2;
            }

            public void setB2(String b2) {
                this.b2 = b2;
            }

            public String getB3() {
                return b3;
            }

            public void setB3(String b3) {
                this.b3 = b3;
            }

            public String getT1() {
                return t1;
            }

            public void setT1(String t1) {
                this.t1 = t1;
            }

            public String getT2() {
                return t2;
            }

            public void setT2(String t2) {
                this.t2 = t2;
            }

            public String getT3() {
                return t3;
            }

            public void setT3(String t3) {
                this.t3 = t3;
            }

            public String getT4() {
                return t4;
            }

            public void setT4(String t4) {
                this.t4 = t4;
            }

            public String getT5() {
                return t5;
            }

            public void setT5(String t5) {
                this.t5 = t5;
            }
        }

        /**
         * Holds an int status and five strings (cancel, title, update, text and link), reached
         * through plain accessors or the public fields. Its link and text are separate from
         * DataBean's fields with the same names.
         */
        public static class GdNstllBean {

            /**
             * Defaults to 0 when never set. As an int it cannot mark an absent value apart from 0.
             */
            public int status;

            public String getCancel() {
                return cancel;
            }

            public void setCancel(String cancel) {
                this.cancel = cancel;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String cancel;

            public String title;

            public String update;

            public String text;

            public String link;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getUpdate() {
                return update;
            }

            public void setUpdate(String update) {
                this.update = update;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }

        /**
         * From here on, DataBean returns to plain one-field getters and setters. Each returns
         * exactly what was stored, null included, with no trimming or fallback.
         */
        public String getClient_ip() {
            return client_ip;
        }

        public void setClient_ip(String client_ip) {
            this.client_ip = client_ip;
        }

        public String getC2() {
            return c2;
        }

        public void setC2(String c2) {
            this.c2 = c2;
        }

        public String getC1() {
            return c1;
        }

        public void setC1(String c1) {
            this.c1 = c1;
        }

        public String getL1() {
            return l1;
        }

        public void setL1(String l1) {
            this.l1 = l1;
        }

        public String getRegion_tag() {
            return region_tag;
        }

        public void setRegion_tag(String region_tag) {
            this.region_tag = region_tag;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        /**
         * Returns a primitive int, so there is no null case: an unset value comes back as 0.
         */
        public int getLoad1() {
            return load1;
        }

        public void setLoad1(int load1) {
            this.load1 = load1;
        }

        public String getLoad2() {
            return load2;
        }

        public void setLoad2(String load2) {
            this.load2 = load2;
        }

        public String getLoad() {
            return load;
        }

        public void setLoad(String load) {
            this.load = load;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTtlink() {
            return ttlink;
        }

        public void setTtlink(String ttlink) {
            this.ttlink = ttlink;
        }

        public String getTtlocklink() {
            return ttlocklink;
        }

        public void setTtlocklink(String ttlocklink) {
            this.ttlocklink = ttlocklink;
        }

        public String getMlocklink() {
            return mlocklink;
        }

        public void setMlocklink(String mlocklink) {
            this.mlocklink = mlocklink;
        }

        public String getMlink() {
            return mlink;
        }

        public void setMlink(String mlink) {
            this.mlink = mlink;
        }

        public String getApp_link() {
            return app_link;
        }

        public void setApp_link(String app_link) {
            this.app_link = app_link;
        }

        public String getAppm_link() {
            return appm_link;
        }

        public void setAppm_link(String appm_link) {
            this.appm_link = appm_link;
        }

        public String getMovie_link() {
            return movie_link;
        }

        public void setMovie_link(String movie_link) {
            this.movie_link = movie_link;
        }

        public String getMovie_text() {
            return movie_text;
        }

        public void setMovie_text(String movie_text) {
            this.movie_text = movie_text;
        }

        public String getTv_link() {
            return tv_link;
        }

        public void setTv_link(String tv_link) {
            this.tv_link = tv_link;
        }

        public String getTv_text() {
            return tv_text;
        }

        public void setTv_text(String tv_text) {
            this.tv_text = tv_text;
        }

        public String getTopic_link() {
            return topic_link;
        }

        public void setTopic_link(String topic_link) {
            this.topic_link = topic_link;
        }

        public String getTopic_text() {
            return topic_text;
        }

        public void setTopic_text(String topic_text) {
            this.topic_text = topic_text;
        }

        public String getSong_link() {
            return song_link;
        }

        public void setSong_link(String song_link) {
            this.song_link = song_link;
        }

        public String getSong_text() {
            return song_text;
        }

        public void setSong_text(String song_text) {
            this.song_text = song_text;
        }

        public String getApp7_link() {
            return app7_link;
        }

        public void setApp7_link(String app7_link) {
            this.app7_link = app7_link;
        }

        public String getApp7_text() {
            return app7_text;
        }

        public void setApp7_text(String app7_text) {
            this.app7_text = app7_text;
        }

        public String getAppm7_link() {
            return appm7_link;
        }

        public void setAppm7_link(String appm7_link) {
            this.appm7_link = appm7_link;
        }

        public String getAppm7_text() {
            return appm7_text;
        }

        public void setAppm7_text(String appm7_text) {
            this.appm7_text = appm7_text;
        }

        public String getMtext() {
            return mtext;
        }

        public void setMtext(String mtext) {
            this.mtext = mtext;
        }

        public String getApp_text() {
            return app_text;
        }

        public void setApp_text(String app_text) {
            this.app_text = app_text;
        }

        public String getAppm_text() {
            return appm_text;
        }

        public void setAppm_text(String appm_text) {
            this.appm_text = appm_text;
        }

        public String getTttext() {
            return tttext;
        }

        public void setTttext(String tttext) {
            this.tttext = tttext;
        }

        /**
         * cf is declared beside c1 and c2 near the top of DataBean, but its accessors come last.
         * The pair still reads and writes that one field.
         */
        public String getCf() {
            return cf;
        }

        public void setCf(String cf) {
            this.cf = cf;
        }
    }
}
