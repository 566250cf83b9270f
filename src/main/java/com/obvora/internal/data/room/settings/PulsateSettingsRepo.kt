/*
 * Keeps settings, a blacklist of API access tokens and feature flags on top of PulsateSettingsDao.
 * Settings are read through an RxJava Single that creates a default row when the read fails, with
 * database work on one shared background thread and results delivered on the main thread.
 * Blacklist checks use an in-memory set that each insert or delete updates at once, while the
 * matching database write runs later on the io scheduler and only reports errors. Feature-flag
 * calls pass straight to suspend DAO methods.
 */
package com.obvora.internal.data.room.settings

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.room.settings.models.PulsateBlacklistDBO
import com.obvora.internal.data.room.settings.models.PulsateFeatureFlagsDBO
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateSettingsRepo @Inject constructor(private val mPulsateSettingsDao: PulsateSettingsDao) {

    /**
     * Answers isAccessTokenBlacklisted; only this class's insert and delete calls fill or empty
     * it, never a database read.
     */
    private val mPulsateBlacklistSet = HashSet<String>()

    /**
     * Reading settings at construction makes sure a default row exists early; success is only
     * logged and failure goes to the New Relic manager.
     */
    init {
        getPulsateSettings().subscribe(object : SingleObserver<PulsateSettingsDBO> {
            override fun onSubscribe(d: Disposable) {}

            override fun onSuccess(pulsateSettingsDBO: PulsateSettingsDBO) {
                PulsateDebugLogger.showLog(
                    PulsateDebugLogger.LOG_ROOM,
                    PulsateLogTag.PULSATE_DATABASE,
                    "getPulsateSettings initialized successfully"
                )
            }

            override fun onError(e: Throwable) {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            }
        })
    }

    /**
     * Any error from the first read, such as Room's empty-table error, triggers inserting
     * PulsateSettingsDBO() and reading again. For example, on a first run the table is empty, the
     * read fails, the default row is inserted and the second read returns it. Schedulers.single
     * keeps the insert and the re-read on one thread, in that order.
     */
    fun getPulsateSettings(): Single<PulsateSettingsDBO> {
        return mPulsateSettingsDao.getSettings()
            .onErrorResumeNext {
                insertSettings(PulsateSettingsDBO())
                    .andThen(
                        mPulsateSettingsDao
                            .getSettings()
                            .subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                    )
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
    }

    suspend fun updateSettings(pulsateSettingsDBO: PulsateSettingsDBO) {
        mPulsateSettingsDao.updateSettings(pulsateSettingsDBO)
    }

    /**
     * Lazy: nothing is written until this is subscribed, which here happens only through andThen
     * in getPulsateSettings.
     */
    private fun insertSettings(pulsateSettingsDBO: PulsateSettingsDBO): Completable {
        return Completable.fromAction {
            mPulsateSettingsDao.insertSettings(pulsateSettingsDBO)
        }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun isAccessTokenBlacklisted(apiAccessToken: String): Boolean {
        return mPulsateBlacklistSet.contains(apiAccessToken)
    }

    fun insertBlacklist(apiAccessToken: String) {
        // The set changes before the write starts, so isAccessTokenBlacklisted returns true at
        // once even if the write later fails.
        mPulsateBlacklistSet.remove(apiAccessToken)
        mPulsateBlacklistSet.add(apiAccessToken)
        val pulsateBlacklistDBO = PulsateBlacklistDBO(apiAccessToken)
        // Errors are reported, not thrown, and the set is not rolled back.
        Completable.fromAction {
            mPulsateSettingsDao.insertBlacklist(pulsateBlacklistDBO)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {
                    // no-op
                }

                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
    }

    fun deleteBlacklist(apiAccessToken: String) {
        // Same order as insertBlacklist: memory first, then a database delete on io, matched by
        // the entity's primary key.
        mPulsateBlacklistSet.remove(apiAccessToken)
        val pulsateBlacklistDBO = PulsateBlacklistDBO(apiAccessToken)
        Completable.fromAction {
            mPulsateSettingsDao.deleteBlacklist(pulsateBlacklistDBO)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {
                    // no-op
                }

                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
            })
    }

    /**
     * Null when the feature-flag table has no row.
     */
    suspend fun getPulsateFeatureFlags(): PulsateFeatureFlagsDBO? {
        return mPulsateSettingsDao.getPulsateFeatureFlags()
    }
    suspend fun insertFeatureFlags(pulsateFeatureFlagsDBO: PulsateFeatureFlagsDBO) {
        mPulsateSettingsDao.insertFeatureFlags(pulsateFeatureFlagsDBO)
    }
}
