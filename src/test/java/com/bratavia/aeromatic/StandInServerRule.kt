package com.bratavia.aeromatic

import org.junit.rules.ExternalResource
import stubs.server.StandInServer

/** The stand-in server on the app's base_url (127.0.0.1:8089), started before MainActivity and stopped after. */
class StandInServerRule : ExternalResource() {
    lateinit var server: StandInServer

    override fun before() {
        server = StandInServer().apply { start() }
    }

    override fun after() = server.stop()
}
