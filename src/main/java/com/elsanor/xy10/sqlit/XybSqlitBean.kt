/*
 * Maps one row of Data_table through ORMLite: a generated id, a type and addType pair, two float
 * values, a millisecond timestamp addDate and its day string addDateStr. ORMLite builds rows with
 * the empty constructor, while the full constructor fills addDateStr from the timestamp when none
 * is given.
 */
package com.elsanor.xy10.sqlit

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@DatabaseTable(tableName = "Data_table")
class XybSqlitBean {
    /**
     * Stays 0 until inserted; the database then assigns the id.
     */
    @DatabaseField(generatedId = true)
    var id:Int = 0
    /**
     * Queries compare this string exactly, so it must keep the yyyy-MM-dd form.
     */
    @DatabaseField(columnName = "addDateStr")
    var addDateStr:String = "" //添加日期 (yyyy-MM-dd)
    @DatabaseField(columnName = "type")
    var type:Int = 0
    @DatabaseField(columnName = "addType")
    var addType:Int = 0        //添加类型
    @DatabaseField(columnName = "valueOne")
    var valueOne:Float = 0f         //数值
    @DatabaseField(columnName = "valueTwo")
    var valueTwo:Float = 0f        //数值
    @DatabaseField(columnName = "addDate")
    var addDate:Long = 0   //添加日期

    constructor() {}
    constructor(type:Int,addType:Int, valueOne:Float,valueTwo:Float, time:Long, addDateStr:String?) {
        this.type = type
        this.addType = addType
        this.valueOne = valueOne
        this.valueTwo = valueTwo
        this.addDate = time
        //时间格式化
        if (addDateStr != null && addDateStr.isNotEmpty()){
            this.addDateStr = addDateStr
        }else{
            val formatter:DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // The day depends on the device zone: time 0 gives "1970-01-01" in UTC but
            // "1969-12-31" in UTC-5.
            this.addDateStr = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault()).format(formatter)
        }
    }
}
