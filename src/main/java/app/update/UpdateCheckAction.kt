/*
 * Routes an update message to one of four behaviours, fixed by the id given at construction. Each
 * branch checks the message's status fields and then either resets the manager, passes the message
 * to UpdateManager.handle, or fills the manager's result map and reports it through onResult. Only
 * branch 1 reads the stored date from the manager's preferences.
 */
package app.update

import c5.MessageFactory
import c5.UpdateMessage
import e3.DateUtils
import java.text.SimpleDateFormat

/**
 * Action for state transition using the given message.
 */
class UpdateCheckAction(
    val updateManager: UpdateManager,
    val id: Int
) : (UpdateMessage) -> Unit? {
    override fun invoke(cur: UpdateMessage): Unit? {

        return when (id) {
            0 -> {
                val level = updateManager.options.level

                // Level 0 resets only when installStatus is 11, and level 1 handles only status 3,
                // paired with a newly built type-1 message; any other level does nothing.
                when (level) {
                    0 -> {
                        if(cur.installStatus == 11) {
                            updateManager.reset()
                        }
                    }

                    1 -> {
                        if(cur.status == 3) {
                            updateManager.handle(cur, MessageFactory.forType(1).build())
                        }
                    }
                }

                Unit
            }


            1 -> {

                // With no stored date, a status-2 message is handled at once; otherwise it is
                // handled only when the stored date is today.
                if( (updateManager.store.prefs.getString("STORED_DATE","") ?: "").isBlank() ) {

                    if(cur.status == 2) {
                        updateManager.handle(cur, updateManager.options)
                    }
                } else {
                    if (!(updateManager.store.prefs.getString("STORED_DATE","") ?: "").isBlank()) {

                        val storedDate = updateManager.store.prefs.getString("STORED_DATE","") ?: ""

                        val today = DateUtils.getToday()
                        val format = SimpleDateFormat("yyyy-MM-dd")
                        val todayDate = format.parse(today)!!
                        val storedDay = format.parse(storedDate)!!
                        val diff = todayDate.time - storedDay.time
                        // Integer division by 86,400,000 ms truncates, so a diff of 86,400,000
                        // gives 1 and anything under a full day gives 0.
                        val days = (diff / (1000 * 60 * 60 * 24)).toInt()

                        if( days == 0 ) {
                            if(cur.status == 2) {
                                updateManager.handle(cur, updateManager.options)
                            }
                        }

                    }
                }

                Unit
            }

            2 -> {

                // Only status 2 counts as an update being available, and only then is
                // latestVersion added.
                if( cur.status == 2 ) {
                    updateManager.apply {
                        result.put("isUpdateAvailable", true)
                        result.put("latestVersion", cur.version)
                        onResult.invoke(result)
                    }

                }else {
                    updateManager.apply {
                        result.put("isUpdateAvailable", false)
                        onResult.invoke(result)
                    }
                }

                Unit
            }

            else -> {
                // Every id other than 0, 1 and 2 ends up here.
                if( cur.status == 2 ) {

                    updateManager.finished = true
                    updateManager.handle(cur, updateManager.options)
                }

                Unit
            }
        }

    }

}
