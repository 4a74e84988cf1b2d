/*
 * Serializable response with a status, a message and one Data object; Data holds a code, a price,
 * the paired strings ds/ds1, ic/ic1, ix/ix1 and tc/tc1, and a list of AlistData entries, each
 * pairing a name with pr.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;
import java.util.List;

public class PriceResponse implements Serializable {

    public Data data;
    public String msg;
    public int status;

    /**
     * Returns the stored Data object itself, so changes through it affect this response.
     */
    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Data and AlistData both implement Serializable, so a whole PriceResponse can go through Java
     * serialization as long as the list object put in alist is serializable too.
     */
    public static class Data implements Serializable {

        public List<AlistData> alist;
        public String code;
        public String ds;
        public String ds1;
        public String ic;
        public String ic1;
        public String ix;
        public String ix1;
        /**
         * price is text: a value such as "4.99" stays a String, and any arithmetic needs parsing
         * by the caller.
         */
        public String price;
        public String tc;
        public String tc1;

        /**
         * Returns the stored list, not a copy.
         */
        public List<AlistData> getAlist() {
            return alist;
        }

        public String getCode() {
            return code;
        }

        public String getDs() {
            return ds;
        }

        public String getDs1() {
            return ds1;
        }

        public String getIc() {
            return ic;
        }

        public String getIc1() {
            return ic1;
        }

        public String getIx() {
            return ix;
        }

        public String getIx1() {
            return ix1;
        }

        public String getPrice() {
            return price;
        }

        public String getTc() {
            return tc;
        }

        public String getTc1() {
            return tc1;
        }

        /**
         * Keeps the caller's list reference without copying.
         */
        public void setAlist(List<AlistData> alist) {
            this.alist = alist;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDs(String ds) {
            this.ds = ds;
        }

        public void setDs1(String ds1) {
            this.ds1 = ds1;
        }

        public void setIc(String ic) {
            this.ic = ic;
        }

        public void setIc1(String ic1) {
            this.ic1 = ic1;
        }

        public void setIx(String ix) {
            this.ix = ix;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTc(String tc) {
            this.tc = tc;
        }

        public void setTc1(String tc1) {
            this.tc1 = tc1;
        }

        /**
         * Has getters only, so its public fields are assigned directly.
         */
        public static class AlistData implements Serializable {

            public String name;
            public String pr;

            public String getName() {
                return name;
            }

            public String getPr() {
                return pr;
            }
        }


    }
}
