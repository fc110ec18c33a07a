/*
 * Exposes one flag, computed once from the build type when the single shared instance is created.
 */
package common

import com.jalnonix.main.BuildConfig

/**
 * The build the app runs as: a release build is production.
 */
class AppEnvironment private constructor() {

    val isProduction: Boolean = BuildConfig.BUILD_TYPE == "release"

    companion object {
        val instance = AppEnvironment()
    }
}
