/*
 * Application subclass that, on startup, sets screen scaling, restores saved ad counters, creates
 * the database helper and starts watching connectivity. Each time a network with internet
 * capability becomes available, the callback calls loadSwitchList, which fetches the remote switch
 * list and keeps it in switchList. AdManager reads that list through the application context to
 * decide which ads to show. Until a fetch succeeds, switchList stays null and every AdManager
 * switch check returns false.
 */
package com.elsanor.xy10

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.elsanor.xy10.adlogic.AdManager
import com.elsanor.xy10.base.CustomApp
import com.elsanor.xy10.net.NetworkClient
import com.elsanor.xy10.net.SwitchDateBean
import com.elsanor.xy10.sqlit.DatabaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits

class App : CustomApp() {
    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    override fun onCreate() {
        super.onCreate()
        configureAutoSize()
        // Runs before any ad callback can record revenue, so the counters resume from their saved
        // values rather than from zero.
        AdManager.loadAdState(this)
        databaseHelper = DatabaseHelper(this)
        registerNetworkCallback()
    }
    var switchList:List<SwitchDateBean>? =null
    var databaseHelper: DatabaseHelper ?=null
        private set
    fun loadSwitchList() {
            // Once a response has been stored, later network changes skip the fetch, so the list
            // is loaded at most once per process.
            if (switchList == null) {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val response = NetworkClient.getInstance().appSwitctInfoListrequest()
                        // Only a code that parses to 200 stores the data; a non-numeric code makes
                        // parseInt throw, which the catch below absorbs.
                        if (response?.code != null && Integer.parseInt(response.code) == 200) {
                            switchList = response.data
                        }
                    } catch (ex: Exception) {
                        // a failed request leaves the list unset, so the next network change retries
                    }
                }
            }
    }
    /**
     * Scales layouts from the screen width, with pt as the only adapted subunit; dp and sp are
     * left unadapted.
     */
    fun configureAutoSize() {
        AutoSizeConfig.getInstance()
            .setBaseOnWidth(true)
            .getUnitsManager()
            .setSupportDP(false)
            .setSupportSP(false)
            .setSupportSubunits(Subunits.PT)
    }
    fun registerNetworkCallback() {
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // onAvailable may be called off the main thread; loadSwitchList moves the request onto
        // Dispatchers.Main itself.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                loadSwitchList()
            }

            override fun onLost(network: Network) {
            }
        }
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }
    companion object{
    }
}
