/*
 * Splash screen that prepares folders, applies the VIP state to the ad notice, enforces term
 * acceptance, and refreshes VIP from billing purchases. It then moves on after a short progress
 * animation and an optional interstitial. A 100 ms Handler loop drives the bar and decides when to
 * leave. navigateNext shows the interstitial if one is loaded and, on dismissal or right away,
 * routes using the bound ExportVideoService2: a running export goes to RestoreExportVideoActivity,
 * a finished one to VideoActivity, and anything else to MainActivity. The loop runs between
 * onStart and onStop, and isNavigating both ends the loop and lets a late service connection run
 * navigation again.
 */
package com.torvozo.studio.p30_time_warp.feature.launch

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import ads2.AdCompletionCallback
import ads2.AdManager
import ads2.InterstitialShowListener
import base.ViewBindingActivity
import billing.BaseBillingManager
import billing.BillingManager
import billing.ProductIds
import com.warptime.tiktokfilter.timewarpscan.R
import com.torvozo.studio.p30_time_warp.feature.detail_video.VideoActivity
import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2
import com.torvozo.studio.p30_time_warp.feature.export.RestoreExportVideoActivity
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity
import app.binding.ExportSeekbarBinding
import extensions.fadIn
import prefs.SharedPrefs
import app.util2.FileUtils
import javax.inject.Inject

class LaunchActivity : ViewBindingActivity<ExportSeekbarBinding>() {
    @Inject
    lateinit var sharedPref: SharedPrefs

    @Inject
    lateinit var billingManager: BillingManager
    override fun createBinding(): ExportSeekbarBinding {
        return ExportSeekbarBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_launch, null, false
            )
        )
    }

    override fun onInitialize(savedInstance: Bundle?) {
        AdManager.initialize(this)

        // A failure to create the directories is only logged, and launch continues.
        try {
            FileUtils.createDirectories(
                filesDir
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (sharedPref.isVip()) {
            binding.tvAdDes.visibility = View.GONE
        } else {
            binding.tvAdDes.fadIn()
        }
        // Until the terms are accepted, the screen hands over to TermActivity and skips binding
        // and billing.
        val acceptTerm = sharedPref.preferences.getBoolean("accept_term", false)
        if (!acceptTerm) {
            startActivity(Intent(this, TermActivity::class.java))
            finish()
            return
        }
        isServiceBound = bindService(
            Intent(this, ExportVideoService2::class.java), serviceConnection, BIND_AUTO_CREATE
        )
        // Only onPurchasesUpdated acts; the other callbacks are empty.
        billingManager.listener = object : BaseBillingManager.BillingListener {
            override fun onError() {
            }

            override fun onUserCanceled() {
            }

            override fun onPurchasesUpdated(purchases: MutableList<String> ) {
                // VIP is true when any owned product is one of the two subscription ids; an empty
                // list writes false.
                val hasVip = purchases.any {
                    when (it) {
                        "yearly_app_features", "monthly_app_features" -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
                sharedPref.setVip(hasVip)

            }

            override fun onProductNotFound() {
            }

            override fun onPurchaseSuccess() {
            }

            override fun onBillingServiceDisconnected() {
            }

        }
        val productIds = ProductIds.productIds

        // Product ids are replaced rather than appended before connecting, so the manager holds
        // exactly ProductIds.productIds.
        billingManager.productIds.clear()
        billingManager.productIds.addAll(productIds)
        billingManager.startConnection(this)
    }

    private var exportService: ExportVideoService2? = null
    private var isServiceBound = false

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            exportService = (iBinder as ExportVideoService2.LocalBinder).service

            // If the splash already finished while the bind was pending, navigation runs again now
            // that the service is known; onDismiss waits for this case.
            if (isNavigating) {
                navigateNext()
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
        }

    }

    override fun onCleanup() {
        if (isServiceBound) {
            unbindService(serviceConnection)
        }
    }

    private var isBackPressed = false
    private var progressValue = 0f
    private var progressPercent = 0f
    private var isNavigating = false
    private var isAdReady = false
    private var handler: Handler? = null

    private val progressRunnable = object : Runnable {
        override fun run() {

            isAdReady = AdManager.checkInterstitialAd()

            binding.seekBar.setExportProcess(progressPercent)

            // Once navigating, the loop stops re-posting itself and the bar keeps its last value.
            if (isNavigating) {
                return
            }

            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            val isNetworkAvailable = networkInfo != null &&
                    networkInfo.isConnectedOrConnecting

            // 2s / 4s timeout based on connectivity status
            val timeout = if (isNetworkAvailable && !sharedPref.isVip()) 4000 else 2000

            // Example with a timeout of 2000 and no ad: at 2000 the second branch waits, the
            // counter becomes 2100, and the next tick leaves. With a timeout of 4000, any tick
            // from 2000 on leaves as soon as an ad is ready, and 4100 leaves regardless.
            when {
                progressValue > timeout -> {
                    navigateNext()
                }
                progressValue >= 2000 -> {
                    if (isAdReady) {
                        navigateNext()
                        return
                    }
                }
            }

            progressValue += 100
            // Maps the counter onto 0 to 100 over 4000 ms, i.e. the value divided by 40: 2000
            // gives 50 and 4000 gives 100.
            progressPercent = (progressValue / 4000) * 100000 / 1000

            // A tick that just called navigateNext still re-posts here; the next tick then returns
            // at the isNavigating check.
            handler?.postDelayed(this, 100)
        }
    }

    private fun navigateNext() {
        isNavigating = true
        // Clears pending ticks so that no further timing decision is made.
        handler?.removeCallbacksAndMessages(null)

        AdManager.dismissListener = object : AdCompletionCallback {
            override fun onDismiss() {
                // Once back was pressed, super.onBackPressed has already run, so no next screen is
                // opened.
                if (isBackPressed) return

                // While the bind is pending this waits for the connection, which runs navigation
                // again; if the bind failed the main screen is opened.
                if (exportService == null) {
                    if (isServiceBound) return
                    this@LaunchActivity.startActivity(Intent(this@LaunchActivity, MainActivity::class.java))
                }
                exportService?.apply {

                    // started means the export is still running, so the restore screen takes over.
                    // Otherwise the finished video is opened if there is one, or else the main
                    // screen, and the service is stopped.
                    when {
                        !started -> {
                            val video = pendingVideo
                            if (video != null) {
                                val i = Intent(
                                    this@LaunchActivity,
                                    VideoActivity::class.java
                                )
                                i.putExtra("extract_video_file", video.url)
                                this@LaunchActivity.startActivity(i)
                            } else {
                                val i = Intent(
                                    this@LaunchActivity,
                                    MainActivity::class.java
                                )

                                this@LaunchActivity.startActivity(i)
                            }
                            stopSelf()
                        }

                        else -> this@LaunchActivity.startActivity(
                            Intent(
                                this@LaunchActivity,
                                RestoreExportVideoActivity::class.java
                            )
                        )
                    }
                }

                // Reached on every path that does not return early, so the splash closes after
                // routing.
                finish()
            }
        }
        val interstitialAd = AdManager.interstitialAd
        when {
            // The interstitial is shown only when one is loaded and AdManager still reports it
            // usable; this activity is handed to InterstitialShowListener for the show callbacks.
            interstitialAd != null && AdManager.checkInterstitialAd() -> {
                interstitialAd.fullScreenContentCallback =
                    InterstitialShowListener(this)
                interstitialAd.show(this)
            }
            else -> {
                // Without a usable ad, the cached one is dropped and the dismissal path runs
                // immediately.
                AdManager.interstitialAd = null
                AdManager.dismissListener?.onDismiss()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Flag checked by onDismiss so that an ad closing after back does not open another screen.
        isBackPressed = true
    }

    override fun onStart() {
        super.onStart()
        // A new Handler is made on each start. onStop removes the loop so it does not run while
        // hidden, and onStart restarts it from the current counter.
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(progressRunnable, 0)
    }

    override fun onStop() {
        handler?.removeCallbacks(progressRunnable)
        super.onStop()
    }


}
