/*
 * Holds a price configuration reply: status, msg and one Data object with eight PriceData slots,
 * k- and i-named values and a k14Bean of strings. PriceData keeps its prices and counts as strings
 * and may point to another PriceData through discountData. It also stores two objects of imported
 * types that it only holds. Accessors only read or write fields, so public field access and getter
 * or setter calls are interchangeable.
 */
package com.draviria.telesim.data.bean;

import java.io.Serializable;
import java.util.List;

import t.c.a.c.p;
import t.c.a.c.z_2;

public class PriceConfigResponse implements Serializable {
    public int status;
    public String msg;
    /**
     * Null until set, so every read of Data must check it first.
     */
    public Data data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Six string fields start as empty strings and five start as null, so a fresh instance returns
     * an empty getPrice but a null getOfferId. A setter given null stores null and drops the empty
     * default.
     */
    public static class PriceData {

        public String id = "";

        /**
         * Price text is stored as is and nothing here parses it, so arithmetic needs a conversion
         * outside this class.
         */
        public String price = "";

        public String cntNew = "";

        public String name = "";

        public String show = "";

        public String basePlanId;
        public String offerId;
        public String freeDays;
        public String nextPeriodPrice = "";
        /**
         * Holds another PriceData of the same shape, so chains can nest to any depth, and code
         * walking them must stop at a null discountData.
         */
        public PriceData discountData;

        public String pType;

        public String offerToken;

        /**
         * Stored and returned as given; this class never reads into it.
         */
        public z_2 skuDetails;

        public p productDetails;

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getCntNew() {
            return cntNew;
        }

        public PriceData getDiscountData() {
            return discountData;
        }

        public String getFreeDays() {
            return freeDays;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNextPeriodPrice() {
            return nextPeriodPrice;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public String getPrice() {
            return price;
        }

        public p getProductDetails() {
            return productDetails;
        }

        public String getShow() {
            return show;
        }

        public z_2 getSkuDetails() {
            return skuDetails;
        }

        public String getpType() {
            return pType;
        }

        public void setBasePlanId(String basePlanId) {
            this.basePlanId = basePlanId;
        }

        public void setCntNew(String cntNew) {
            this.cntNew = cntNew;
        }

        public void setDiscountData(PriceData discountData) {
            this.discountData = discountData;
        }

        public void setFreeDays(String freeDays) {
            this.freeDays = freeDays;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNextPeriodPrice(String nextPeriodPrice) {
            this.nextPeriodPrice = nextPeriodPrice;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public void setOfferToken(String offerToken) {
            this.offerToken = offerToken;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductDetails(p productDetails) {
            this.productDetails = productDetails;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public void setSkuDetails(z_2 skuDetails) {
            this.skuDetails = skuDetails;
        }

        public void setpType(String pType) {
            this.pType = pType;
        }
    }

    /**
     * All eight PriceData slots default to null, so code picking one, for example getQuarter(),
     * must check the result before use.
     */
    public static class Data {
        public k14Bean k14;
        public PriceData month;
        public PriceData week;
        public PriceData year;
        public PriceData familyWeek;
        public PriceData familyMonth;
        public PriceData familyYear;
        public PriceData trial;
        public PriceData quarter;
        /**
         * k1 is an int and reads 0 when never set.
         */
        public int k1;
        /**
         * k2 and k3 are arrays returned by reference, so writing getK2()[0] changes this object's
         * own array.
         */
        public long[] k2;
        public String[] k3;
        /**
         * i3, i1 and i2 have no getters or setters and are reached only through the public fields.
         */
        public String i3;
        public List<String> i1;
        public List<String> i2;

        public k14Bean getK14() {
            return k14;
        }

        public PriceData getFamilyMonth() {
            return familyMonth;
        }

        public PriceData getFamilyWeek() {
            return familyWeek;
        }

        public PriceData getFamilyYear() {
            return familyYear;
        }

        public int getK1() {
            return k1;
        }

        public long[] getK2() {
            return k2;
        }

        public String[] getK3() {
            return k3;
        }

        public PriceData getMonth() {
            return month;
        }


        public PriceData getQuarter() {
            return quarter;
        }

        /**
         * Reads the field trial, but the accessor pair is spelled getTrail and setTrail, which a
         * search for trial would miss.
         */
        public PriceData getTrail() {
            return trial;
        }

        public PriceData getWeek() {
            return week;
        }

        public PriceData getYear() {
            return year;
        }

        public void setK14(k14Bean k14) {
            this.k14 = k14;
        }

        public void setQuarter(PriceData quarter) {
            this.quarter = quarter;
        }

        public void setK2(long[] k2) {
            this.k2 = k2;
        }

        public void setK3(String[] k3) {
            this.k3 = k3;
        }

        public void setMonth(PriceData month) {
            this.month = month;
        }

        public void setWeek(PriceData week) {
            this.week = week;
        }

        public void setYear(PriceData year) {
            this.year = year;
        }

        public void setFamilyWeek(PriceData familyWeek) {
            this.familyWeek = familyWeek;
        }

        public void setFamilyMonth(PriceData familyMonth) {
            this.familyMonth = familyMonth;
        }

        public void setFamilyYear(PriceData familyYear) {
            this.familyYear = familyYear;
        }

        public void setTrail(PriceData trial) {
            this.trial = trial;
        }

        public void setK1(int k1) {
            this.k1 = k1;
        }
    }

    /**
     * Nine string fields whose names overlap Data's k1, k2, i1, i2 and i3. Only i3 has the same
     * type in both classes; the others are int, long array or lists in Data, so the two sets are
     * not interchangeable.
     */
    public static class k14Bean {
        public String i5;
        public String i4;
        public String i3;
        public String i2;
        public String i1;
        public String p1;
        public String p2;
        public String k2;
        public String k1;

        public String getI1() {
            return i1;
        }

        public String getI2() {
            return i2;
        }

        public String getI3() {
            return i3;
        }

        public String getI4() {
            return i4;
        }

        /**
         * i5 has a getter but no setter, so it is written only through the public field.
         */
        public String getI5() {
            return i5;
        }

        public String getK1() {
            return k1;
        }

        public String getK2() {
            return k2;
        }

        public String getP1() {
            return p1;
        }

        public String getP2() {
            return p2;
        }

        public void setI1(String i1) {
            this.i1 = i1;
        }

        public void setI2(String i2) {
            this.i2 = i2;
        }

        public void setI3(String i3) {
            this.i3 = i3;
        }

        public void setI4(String i4) {
            this.i4 = i4;
        }

        public void setK1(String k1) {
            this.k1 = k1;
        }

        public void setK2(String k2) {
            this.k2 = k2;
        }

        public void setP1(String p1) {
            this.p1 = p1;
        }

        public void setP2(String p2) {
            this.p2 = p2;
        }
    }
}
