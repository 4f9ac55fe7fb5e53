package com.bratavia.aeromatic

import app.di.HiltApplication

/**
 * The application: HiltApplication builds the component graph (app/di) and injects it on start.
 */
class AeromaticApplication : HiltApplication()
