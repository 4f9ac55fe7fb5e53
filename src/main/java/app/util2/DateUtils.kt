package app.util2

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The calendar day of this instant in the device's time zone. */
fun Date.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
