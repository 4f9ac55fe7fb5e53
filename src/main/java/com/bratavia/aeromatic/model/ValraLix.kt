/*
 * Holds one ValraLix entry keyed by a UUID; Jackson's jsr310 serializer and deserializer carry the
 * optional roastDate as a yyyy-MM-dd string.
 */
package com.bratavia.aeromatic.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateDeserializer
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateSerializer

import java.time.LocalDate
import java.util.Date
import java.util.UUID

/**
 * Both dates default to the moment of construction, text fields to empty strings, stars to zero
 * and the enum fields to null, so only uuid must be supplied.
 */
data class ValraLix(
    val uuid: UUID,
    val creationDate: Date = Date(),
    val modificationDate: Date = Date(),
    val roaster: String = "",
    val name: String = "",
    val origin: String = "",
    @JsonFormat(pattern = "yyyy-MM-dd")
    @JsonDeserialize(using = LocalDateDeserializer::class)
    @JsonSerialize(using = LocalDateSerializer::class)
    val roastDate: LocalDate? = null,
    val roastLevel: RoastLevel? = null,
    val process: BeanProcess? = null,
    val stars: Int = 0,
    val tastingNotes: String = "",
    val notes: String = "",
)
