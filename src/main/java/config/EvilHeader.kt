@file:JvmName("EvilHeaderKt")

package config

// The interstitial's timings, read by ads2.AdManager (the same values app.filter.AppUtils holds).

/** Percent chance that a held interstitial is replaced by a new load. */
const val smallDelayMs = 70L

/** Least time between two interstitials, in ms. */
const val defaultTimeoutMs = 120000L

/** Least time between an app-open ad and an interstitial, in ms. */
const val shortDelayMs = 30000L
