/*
 * Opens the ORMLite-managed SQLite file xybdb.db and creates the XybSqlitBean table when the file
 * is first made. On a version change it drops that table and rebuilds it empty, so any upgrade
 * loses all stored rows; SQL errors in either step are only printed.
 */
package com.elsanor.xy10.sqlit

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

import java.sql.SQLException

class DatabaseHelper constructor(context:Context):OrmLiteSqliteOpenHelper(context,DATABASE_NAME,null,DATABASE_VERSION) {
    companion object{
        private const val DATABASE_NAME = "xybdb.db"
        /**
         * Raising this number makes onUpgrade run on the next open, which wipes Data_table.
         */
        private const val DATABASE_VERSION = 1
    }
    override fun onCreate(sqLiteDatabase: SQLiteDatabase, connectionSource: ConnectionSource) {
        try {
            TableUtils.createTable(connectionSource,XybSqlitBean::class.java)
        } catch (e:SQLException) {
            e.printStackTrace()
        }
    }

    override fun onUpgrade(
        sqLiteDatabase: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        //如果数据库表有升级，走下面方法
        try {
            // The true flag ignores errors such as the table not existing, so the rebuild below
            // still runs.
            TableUtils.dropTable<XybSqlitBean, Int>(connectionSource,XybSqlitBean::class.java,true)
            onCreate(sqLiteDatabase,connectionSource)
        } catch (e:SQLException) {
            e.printStackTrace()
        }
    }
}
