package com.soltenix.feeling.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/** 心情所在城市. */
@Entity
@Table(name = "TB_FEELING_CITY")
public class FeelingCity implements Serializable {
    private static final long serialVersionUID = 1L;

    /** sn. */
    @Column(name = "SN")
    @Id
    private String sn;

    /** 城市名称. */
    @Column(name = "CITY_NAME")
    private String cityName;

    /** 城市图片. */
    @Column(name = "CITY_IMAGE")
    private String cityImage;

    /** 城市介绍. */
    @Column(name = "CITY_INTRODUCE")
    @Lob
    private String cityIntroduce;

    /** 想去. */
    @Column(name = "WANT_TOGO")
    private int wantTogo;

    /** 去过. */
    @Column(name = "TO_GONE")
    private int toGone;
    
    /** 城市星级. */
    @Column(name = "CITY_STAR")
    private BigDecimal cityStar;
    
    /** 心情数量. */
    @Column(name = "FEELING_NUM")
    private int feelingNum;
    

    /**
     * Getter for property 'cityImage'.
     *
     * @return Value for property 'cityImage'.
     */
    public String getCityImage() {
        return cityImage;
    }

    /**
     * Getter for property 'cityIntroduce'.
     *
     * @return Value for property 'cityIntroduce'.
     */
    public String getCityIntroduce() {
        // cityIntroduce is mapped @Lob, so it is read and written as a large text column.
        return cityIntroduce;
    }

    /**
     * Getter for property 'cityName'.
     *
     * @return Value for property 'cityName'.
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * Getter for property 'cityStar'.
     *
     * @return Value for property 'cityStar'.
     */
    public BigDecimal getCityStar() {
        // cityStar is a BigDecimal and stays null when unset, unlike the int counters.
        return cityStar;
    }

    /**
     * Getter for property 'feelingNum'.
     *
     * @return Value for property 'feelingNum'.
     */
    public int getFeelingNum() {
        return feelingNum;
    }

    /**
     * Getter for property 'sn'.
     *
     * @return Value for property 'sn'.
     */
    public String getSn() {
        return sn;
    }

    /**
     * Getter for property 'toGone'.
     *
     * @return Value for property 'toGone'.
     */
    public int getToGone() {
        return toGone;
    }

    /**
     * Getter for property 'wantTogo'.
     *
     * @return Value for property 'wantTogo'.
     */
    public int getWantTogo() {
        return wantTogo;
    }

    /**
     * Setter for property 'cityImage'.
     *
     * @param cityImage Value to set for property 'cityImage'.
     */
    public void setCityImage(String cityImage) {
        this.cityImage = cityImage;
    }

    /**
     * Setter for property 'cityIntroduce'.
     *
     * @param cityIntroduce Value to set for property 'cityIntroduce'.
     */
    public void setCityIntroduce(String cityIntroduce) {
        this.cityIntroduce = cityIntroduce;
    }

    /**
     * Setter for property 'cityName'.
     *
     * @param cityName Value to set for property 'cityName'.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Setter for property 'cityStar'.
     *
     * @param cityStar Value to set for property 'cityStar'.
     */
    public void setCityStar(BigDecimal cityStar) {
        this.cityStar = cityStar;
    }

    /**
     * Setter for property 'feelingNum'.
     *
     * @param feelingNum Value to set for property 'feelingNum'.
     */
    public void setFeelingNum(int feelingNum) {
        // No bounds check here: any int, negative included, is stored as given.
        this.feelingNum = feelingNum;
    }

    /**
     * Setter for property 'sn'.
     *
     * @param sn Value to set for property 'sn'.
     */
    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Setter for property 'toGone'.
     *
     * @param toGone Value to set for property 'toGone'.
     */
    public void setToGone(int toGone) {
        this.toGone = toGone;
    }

    /**
     * Setter for property 'wantTogo'.
     *
     * @param wantTogo Value to set for property 'wantTogo'.
     */
    public void setWantTogo(int wantTogo) {
        this.wantTogo = wantTogo;
    }

}
