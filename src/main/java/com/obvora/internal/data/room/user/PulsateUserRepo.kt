/*
 * Keeps the active user alias, that alias's user data, and the stored user actions and property
 * updates, all through one DAO. Most methods catch any exception, report it to the New Relic
 * manager taken from PulsateProvider's DI, and return a fallback, so callers rarely see a failure;
 * updateUserData does not catch. getUserData depends on getActiveUserAlias, which creates and
 * stores a fresh alias when none is found. Actions and updates are read back as request body
 * objects, mapped field by field from the stored rows.
 */
package com.obvora.internal.data.room.user

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.network.dto.request.updateuser.PulsateUpdatePropertyBody
import com.obvora.internal.data.network.dto.request.updateuser.PulsateUserActionBody
import com.obvora.internal.data.room.user.models.PulsateCurrentUserDBO
import com.obvora.internal.data.room.user.models.PulsateUserActionDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO
import com.obvora.internal.data.room.user.models.PulsateUserUpdateDBO
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateUserRepo @Inject constructor(private val mPulsateUserDao: PulsateUserDao) {

    /**
     * Returns the stored alias. If there is none, or the read throws, it builds a default
     * PulsateCurrentUserDBO, tries to store it, and returns it even when that insert fails,
     * because setActiveUserAlias swallows its errors.
     */
    suspend fun getActiveUserAlias(): PulsateCurrentUserDBO {
        return try {
            val currentUser = mPulsateUserDao.getActiveUserAlias()

            if (currentUser != null) {
                currentUser
            } else {
                val newUser = PulsateCurrentUserDBO()
                setActiveUserAlias(newUser)
                newUser
            }
        } catch (ex: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
            val newUser = PulsateCurrentUserDBO()
            setActiveUserAlias(newUser)
            newUser
        }
    }

    /**
     * Insert errors are reported and swallowed, so a caller cannot tell whether the alias was
     * stored.
     */
    suspend fun setActiveUserAlias(pulsateCurrentUserDBO: PulsateCurrentUserDBO) {
        try {
            mPulsateUserDao.insertCurrentUser(pulsateCurrentUserDBO)
        } catch (ex: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
        }
    }

    //User Data
    suspend fun getUserData(): PulsateUserDataDBO {
        try {
            // Resolving the alias may itself insert a new alias row before the data lookup runs.
            val currentUserAlias = getActiveUserAlias()
            val userData = mPulsateUserDao.getUserDataForAlias(currentUserAlias.alias)

            // When no data row exists for the alias, the DAO's createActiveUserData supplies the
            // result.
            return userData ?: mPulsateUserDao.createActiveUserData()
        } catch (ex: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
        }
        // This fallback runs only after a caught exception, and it sits outside the try, so an
        // exception here reaches the caller.
        return mPulsateUserDao.createActiveUserData()
    }

    suspend fun updateUserData(pulsateUserDataDBO: PulsateUserDataDBO) {
        // Unlike the other writes, there is no try/catch here, so DAO exceptions propagate to the
        // caller.
        mPulsateUserDao.updateUserData(pulsateUserDataDBO)
    }

    //User Actions-
    suspend fun getUserActions(): List<PulsateUserActionBody> {
        return try {
            val pulsateUserActionsDBO = mPulsateUserDao.getUserActions()

            val pulsateUserActionBody = arrayListOf<PulsateUserActionBody>()

            // A null result from the DAO leaves the list empty. The row's action becomes key and
            // occurredAtList becomes occurredAtArray.
            pulsateUserActionsDBO?.forEach {
                val action = PulsateUserActionBody()
                action.key = it.action
                action.guid = it.guid
                action.type = it.type
                action.occurredAtArray = it.occurredAtList

                pulsateUserActionBody.add(action)
            }
            pulsateUserActionBody
        } catch (ex: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
            arrayListOf()
        }
    }

    suspend fun getUserAction(guid: String, action: String, type: String): PulsateUserActionDBO {
        return try {
            // When no row matches guid, action and type, a new row with an empty occurrence list
            // is returned. Nothing is written here; that row exists only in memory until it is
            // passed to insertUserAction.
            return mPulsateUserDao.getUserAction(guid, action, type) ?: PulsateUserActionDBO(guid = guid, action = action, type = type, occurredAtList = arrayListOf())
        } catch (ex: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
            PulsateUserActionDBO(guid = guid, action = action, type = type, occurredAtList = arrayListOf())
        }
    }

    suspend fun insertUserAction(pulsateUserActionDBO: PulsateUserActionDBO) {
        try {
            mPulsateUserDao.insertUserAction(pulsateUserActionDBO)
        } catch (ex: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
        }
    }

    suspend fun deleteAllUserActions() {
        try {
            // Failures are reported and swallowed, so the actions may still be stored after this
            // returns.
            mPulsateUserDao.deleteAllUserActions()
        } catch (ex: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
        }
    }

    //User Updates-
    suspend fun getUserUpdates(): List<PulsateUpdatePropertyBody> {
        return try {
            val pulsateUserUpdatesDBO = mPulsateUserDao.getUserUpdates()

            val pulsateUserUpdatesBody = arrayListOf<PulsateUpdatePropertyBody>()

            pulsateUserUpdatesDBO?.forEach {
                val update = PulsateUpdatePropertyBody()

                update.key = it.key
                update.value = it.value
                // The names swap between row and body: the row's valueType fills type, and the
                // row's type fills action.
                update.type = it.valueType
                update.action = it.type

                pulsateUserUpdatesBody.add(update)
            }
            pulsateUserUpdatesBody
        } catch (ex: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
            arrayListOf()
        }
    }

    suspend fun insertUserUpdate(pulsateUserUpdateDBO: PulsateUserUpdateDBO) {
        try {
            mPulsateUserDao.insertUserUpdate(pulsateUserUpdateDBO)
        } catch (ex: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
        }
    }

    suspend fun deleteAllUserUpdates() {
        try {
            // Failures are reported and swallowed, so the updates may still be stored after this
            // returns.
            mPulsateUserDao.deleteAllUserUpdates()
        } catch (ex: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
        }
    }
}
