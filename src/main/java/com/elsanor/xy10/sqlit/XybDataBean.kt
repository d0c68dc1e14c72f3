/*
 * Top-level helpers that store and query XybSqlitBean rows through the App's databaseHelper DAO
 * and hand results to a callback on the calling thread. Each one reports false or an empty list
 * instead of a result when the application context is not App, the helper is null, or an
 * SQLException is raised, so callers need no error handling of their own.
 */
package com.elsanor.xy10.sqlit

import android.app.Activity
import android.content.Context

import com.elsanor.xy10.App
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.QueryBuilder

import java.sql.SQLException

//保存
fun XybAddSqlite(activity:Activity, data: XybSqlitBean, complete:(Boolean)->Unit){
    val mApp = activity.applicationContext
    if (mApp is App){
        if (mApp.databaseHelper == null){
            complete.invoke(false)
            return
        }
        try {
            val dao:Dao<XybSqlitBean,Int> = mApp.databaseHelper!!.getDao(XybSqlitBean::class.java)
            // create returns the number of rows inserted, so 1 means success; ORMLite also writes
            // the generated id back into data.
            val objectCreated = dao.create(data) > 0
            complete.invoke(objectCreated)
            return
        } catch (e: SQLException) {
        }
    }
    complete.invoke(false)
}

//查询相关类型，根据type 和 addDateStr
fun XybLookSqliteType(
    activity: Activity,
    type: Int,
    addDateStr: String?,
    complete: (List<XybSqlitBean>) -> Unit
){
    val mApp = activity.applicationContext
    if (mApp is App){
        if (mApp.databaseHelper == null){
            complete.invoke(emptyList())
            return
        }
        try {
            val dao:Dao<XybSqlitBean,Int> = mApp.databaseHelper!!.getDao(XybSqlitBean::class.java)
            val builder: QueryBuilder<XybSqlitBean, Int> = dao.queryBuilder()
            val where = builder.where()
            // Type 2 is not stored as a type; it selects rows with type 0 and addType 1. Any other
            // value, such as 1, matches type = 1 directly.
            if (type == 2){  //血压
                where.eq("type",0)
                where.and().eq("addType",1)
            }else{
                where.eq("type",type)
            }
            // A null or empty date drops the date filter, so rows from every day are returned.
            if (addDateStr != null && addDateStr.isNotEmpty()){
                where.and().eq("addDateStr",addDateStr)
            }
            // Descending addDate puts the newest entry first.
            builder.orderBy("addDate",false)
            val data = builder.query()
            complete(data)
        }catch (e:SQLException) {
            complete(emptyList())
        }
    }else{
        complete(emptyList())
    }
}

//查询 根据日期 是否有数据
fun xybLookSqlite(
    context: Context?,
    str: String,
    complete: (Boolean) -> Unit
){
    // A null or non-Activity context reports false without touching the database.
    if (context !is Activity){
        complete(false)
        return
    }
    val mApp = context.applicationContext
    if (mApp is App){
        if (mApp.databaseHelper == null){
            complete.invoke(false)
            return
        }
        try {
            val dao:Dao<XybSqlitBean,Int> = mApp.databaseHelper!!.getDao(XybSqlitBean::class.java)
            val builder: QueryBuilder<XybSqlitBean, Int> = dao.queryBuilder()
            builder.where().eq("addDateStr",str)
            builder.orderBy("addDate",false)
            // True when at least one row has exactly this date string, such as "2024-03-05"
            // matching only that yyyy-MM-dd form.
            complete(!builder.query().isEmpty())
            return
        }catch (e:SQLException) {
        }
    }
    complete(false)
}
