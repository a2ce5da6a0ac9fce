/*
 * Saves the activity's contacts and pushes them to the connected watch or band, but only when the
 * list is within the activity's limit; otherwise it shows a toast with that limit. Stored
 * ContactBean rows are replaced with the current list first. The contacts are then sent through
 * whichever manager BluetoothConnectionManager reports as current, and each manager type has its
 * own format and count cap. For DeviceManager, contacts are grouped by first letter and sorted
 * within each group. They are encoded as numbered packets, batched into frames on cmdQueue and
 * sent by sendContactsPacket. The activity finishes once dispatch is started, without waiting for
 * device results.
 */
package app.contact

import android.graphics.BitmapFactory
import android.view.View
import app.device.BluetoothConnectionManager
import app.device.BluetoothService
import app.device.ContactSendErrorConsumer
import app.device.ContactSendSuccessAction
import app.device.ContactSyncErrorConsumer
import app.device.ContactSyncSuccessConsumer
import app.device.DeviceFirmwareManager
import app.device.DeviceManager
import app.device.HealthDataService
import app.protocol.codec.PinyinUtil
import app.protocol.command.CommandManager
import app.protocol.model.ContactPacket
import app.util.AppLogger
import app.util.PrefsHelper
import com.caltenex.ble.conn.bean.CRPContactInfo
import com.garmetor.wristband2.bean.WristbandContacts
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.bluetooth.bean.FavoriteContact
import com.dradanor.orunningplus.bean.ContactBean
import com.dradanor.orunningplus.function.contact.ContactActivity
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.RealmConfigStore
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.transaction
import io.realm.Realm
import java.util.HashMap

/**
 * Click handler bound to one ContactActivity, whose contacts list and maxCount it reads on each
 * click.
 */
class ContactSaveListener(val contactActivity: ContactActivity) : View.OnClickListener {

    override
    fun onClick(view: View) {
        // A list exactly at maxCount is accepted; only a larger one falls to the toast branch.
        if (contactActivity.contacts.size <= contactActivity.maxCount) {
            val beans = contactActivity.contacts
            // All stored ContactBean rows are deleted before the size check, so saving an empty
            // list leaves the table empty.
            ContactBean().deleteAll()
            // The guard is needed because SaveAllTransaction calls first() on the collection,
            // which throws on an empty list.
            if (beans.size > 0) {
                val config = RealmConfigStore.fetchConfiguration(ContactBean::class.java)
                // Uses the Realm configuration registered for ContactBean when one exists, so the
                // rows go to the same store deleteAll cleared; otherwise it falls back to the
                // default Realm.
                val realm = if (config != null) Realm.getInstance(config) else Realm.getDefaultInstance()
                realm.transaction(SaveAllTransaction(beans))
            }

            val bleManager = BluetoothConnectionManager.getInstance3()
            val contactBeans = contactActivity.contacts
            val manager = bleManager.currentManager
            // Exactly one branch runs, chosen by the runtime type of the current manager; for any
            // other type nothing is sent, but the contacts stay saved and the activity still
            // finishes.
            if (manager is BluetoothService) {
                // A wrong device type and a wrong connect state both log the same "device is not
                // connect!" message, so the log cannot tell them apart.
                if (KCTBluetoothManager.getInstance().getConnectState() == 3) {
                    if (KCTBluetoothManager.getInstance().getDeviceType() == 1) {
                        // Every contact is converted here with no count cap, unlike the other
                        // branches.
                        val list = ArrayList<FavoriteContact>(contactBeans.size)
                        for (contactBean in contactBeans) {
                            list.add(
                                FavoriteContact(
                                    contactBean.contactName,
                                    contactBean.contactPhone
                                )
                            )
                        }
                        val contactArray = list.toTypedArray()
                        // Only exceptions thrown during the push call itself are caught; results
                        // reported later go to the success and error consumers.
                        try {
                            KCTBluetoothManager.getInstance().favoriteContactsPush(
                                ContactSyncSuccessConsumer.INSTANCE,
                                ContactSyncErrorConsumer.INSTANCE,
                                *contactArray
                            )
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                            AppLogger.Logger.log("error 同步联系人")
                        }
                    } else {
                        AppLogger.Logger.log("device is not connect!")
                    }
                } else {
                    AppLogger.Logger.log("device is not connect!")
                }
            } else if (manager is DeviceFirmwareManager) {
                // When the config is absent or reports no support, this branch sends nothing at
                // all.
                if (manager.contactConfig?.isSupported() == true) {
                    // The device's existing contacts are cleared first, so the ids 0..size-1 sent
                    // below replace them rather than adding to them.
                    manager.connection?.clearContact()
                    val height = manager.contactConfig!!.height
                    val width = manager.contactConfig!!.width
                    val count = if (manager.contactConfig?.isSupported() == true) manager.contactConfig!!.count else 0
                    // Caps the send at the device's reported count; for example, count 8 with 12
                    // contacts sends the first 8 with ids 0 to 7.
                    val size = Math.min(count, contactBeans.size)
                    for (i in 0 until size) {
                        val contactBean = contactBeans[i]
                        val contactInfo = CRPContactInfo()
                        contactInfo.setAddress(0)
                        contactInfo.setHeight(height)
                        contactInfo.setWidth(width)
                        contactInfo.setId(i)
                        contactInfo.setNumber(contactBean.contactPhone)
                        contactInfo.setName(contactBean.contactName)
                        manager.connection?.sendContact(contactInfo)
                        BitmapFactory.Options().inScaled = false
                    }
                    // The full list is passed here, not the truncated first size entries.
                    manager.sendContact(contactBeans, 0)
                }
            } else if (manager is DeviceManager) {
                // Emptying the queue first keeps frames from an earlier save from being sent with
                // this one.
                manager.cmdQueue.clear()
                // size is the smaller of the stored device limit (default 0) and the number of
                // named contacts.
                // Every packet carries it as total, and the pending buffer is flushed when
                // packetIndex equals it. When it is 0, only the packet built from null is queued.
                val size = Math.min(PrefsHelper.getInt("device_support_contact_number", 0), contactBeans.count { it.contactName != null })
                if (size != 0) {
                    // Each key is either the uppercased first letter PinyinUtil returns for the
                    // name or "#"; each value holds that group's contacts in list order until they
                    // are sorted below.
                    val map = HashMap<String?, List<ContactBean>>()
                    // Taking the first size named contacts makes the packet count match size
                    // exactly, which the flush on packetIndex == size depends on.
                    for (bean in contactBeans.filter { it.contactName != null }.take(size)) {
                        val contactName = bean.contactName
                        // Contacts with a null name were left out above, so they get no group and
                        // no packet and do not count toward size.
                        if (contactName != null) {
                            val firstLetter = PinyinUtil.getFirstLetter(contactName).uppercase()
                            var str2 = ""
                            if (contactName.trim().length != 0) {
                                for (i in 0 until contactName.length) {
                                    str2 += PinyinUtil.getFirstLetter(contactName.substring(i, i + 1))
                                }
                            }
                            val pinyin = str2.uppercase()
                            AppLogger.Logger.log("联系人拼音：$pinyin")
                            // Contacts whose name is their number are grouped under "#"
                            val key = if (bean.contactName == bean.contactPhone) "#" else firstLetter
                            if (!map.containsKey(key)) {
                                val newList = ArrayList<ContactBean>()
                                newList.add(bean)
                                map[key] = newList
                            } else {
                                // The stored list is copied, extended and put back, so insertion
                                // order within a group follows the input order.
                                val beanList = map[key]!!.toMutableList()
                                beanList.add(bean)
                                map[key] = beanList
                            }
                        }
                    }
                    AppLogger.Logger.log("联系人分组：$map")
                    // Sets how many contact packets go into one frame; 0 turns batching off, and
                    // each contact is then queued as its own single packet.
                    val countPerFrame = CommandManager.getInstance().countPerFrame
                    // These three accumulators are shared by the A–Z loop, the leftover loop and
                    // the "#" loop, so batching and numbering run continuously across all groups.
                    var contactPacketBytes = byteArrayOf()
                    var packetIndex = 0
                    var currentPacketCount = 1
                    // Declared outside the loop: the remaining groups below use its value after 'Z'
                    var char = 'A'
                    // Walking 'A' to 'Z' emits the letter groups in alphabetical order, whatever
                    // order the HashMap holds them in.
                    while (char <= 'Z') {
                        val key = char.toString()
                        if (map.containsKey(key)) {
                            AppLogger.Logger.log("遍历联系人：" + map[key])
                            val beanList = map[key]?.toMutableList()
                            if (beanList != null && beanList.isNotEmpty()) {
                                // Exchange sort, ascending by uppercased name, so case is ignored.
                                // For example, ["bob", "Al"] compares "BOB" > "AL" and swaps to
                                // ["Al", "bob"]. A pair is never swapped when either name is null
                                // or empty.
                                for (i in 0 until beanList.size - 1) {
                                    for (j in i + 1 until beanList.size) {
                                        val name1 = beanList[j].contactName
                                        val name2 = beanList[i].contactName
                                        if (!name1.isNullOrEmpty() && !name2.isNullOrEmpty() && name2.uppercase() > name1.uppercase()) {
                                            val temp = beanList[i]
                                            beanList[i] = beanList[j]
                                            beanList[j] = temp
                                        }
                                    }
                                }
                            }
                            beanList?.let { list ->
                                for ((position, bean) in list.withIndex()) {
                                    val packet = ContactPacket()
                                    // total is the same size on every packet; index counts 1..size
                                    // across all groups; position restarts at 0 within each group.
                                    packet.total = size
                                    packetIndex++
                                    packet.index = packetIndex
                                    packet.name = bean.contactName
                                    packet.number = bean.contactPhone
                                    packet.letter = key
                                    packet.position = position
                                    if (countPerFrame != 0) {
                                        val contactBytes = DeviceManager.commManagerLazy.value.buildContactPacket(packet)
                                        val mergedBytes = ByteArray(contactPacketBytes.size + contactBytes.size)
                                        System.arraycopy(contactPacketBytes, 0, mergedBytes, 0, contactPacketBytes.size)
                                        System.arraycopy(contactBytes, 0, mergedBytes, contactPacketBytes.size, contactBytes.size)
                                        // Packets are appended to the pending bytes until a frame
                                        // is full or the last packet arrives. With countPerFrame 3
                                        // and size 7, packets 1–2 are buffered and packet 3 fills
                                        // a frame. Packets 4–6 fill the next one. Packet 7 is
                                        // flushed alone because packetIndex equals size, giving
                                        // frames of 3, 3 and 1.
                                        if (currentPacketCount < countPerFrame) {
                                            currentPacketCount++
                                            if (packetIndex != size) {
                                                contactPacketBytes = mergedBytes
                                            } else {
                                                val frame = DeviceManager.commManagerLazy.value.buildCommand(4.toByte(), 98.toByte(), mergedBytes)
                                                manager.cmdQueue.offer(frame)
                                                contactPacketBytes = byteArrayOf()
                                                currentPacketCount = 1
                                            }
                                        } else {
                                            val frame = DeviceManager.commManagerLazy.value.buildCommand(4.toByte(), 98.toByte(), mergedBytes)
                                            manager.cmdQueue.offer(frame)
                                            contactPacketBytes = byteArrayOf()
                                            currentPacketCount = 1
                                        }
                                    } else {
                                        val singlePacket = DeviceManager.commManagerLazy.value.buildSinglePacket(packet)
                                        manager.cmdQueue.offer(singlePacket)
                                    }
                                }
                            }
                            // Removing each emitted group leaves only groups outside A–Z for the
                            // loops that follow.
                            map.remove(key)
                        }
                        // After the loop, char has moved past 'Z' to '['. The leftover and "#"
                        // groups use that value as their packet letter instead of their own key.
                        char++
                    }
                    AppLogger.Logger.log("联系人剩余：$map")
                    // Covers keys outside A–Z other than "#", which is held back so it goes last.
                    // These groups are not sorted, and HashMap gives their order no guarantee.
                    for (key in map.keys) {
                        if (!key!!.contains("#")) {
                            val beanList = map[key]
                            beanList?.let { list ->
                                for ((position, bean) in list.withIndex()) {
                                    val packet = ContactPacket()
                                    packet.total = size
                                    packetIndex++
                                    packet.index = packetIndex
                                    packet.name = bean.contactName
                                    packet.number = bean.contactPhone
                                    // Every leftover group gets the same letter, the character
                                    // after 'Z', whatever its key.
                                    packet.letter = char.toString()
                                    packet.position = position
                                    if (countPerFrame != 0) {
                                        val contactBytes = DeviceManager.commManagerLazy.value.buildContactPacket(packet)
                                        val mergedBytes = ByteArray(contactPacketBytes.size + contactBytes.size)
                                        System.arraycopy(contactPacketBytes, 0, mergedBytes, 0, contactPacketBytes.size)
                                        System.arraycopy(contactBytes, 0, mergedBytes, contactPacketBytes.size, contactBytes.size)
                                        // Same batching as the A–Z loop, continuing from its
                                        // pending bytes and packet count.
                                        if (currentPacketCount < countPerFrame) {
                                            currentPacketCount++
                                            if (packetIndex != size) {
                                                contactPacketBytes = mergedBytes
                                            } else {
                                                val frame = DeviceManager.commManagerLazy.value.buildCommand(4.toByte(), 98.toByte(), mergedBytes)
                                                manager.cmdQueue.offer(frame)
                                                contactPacketBytes = byteArrayOf()
                                                currentPacketCount = 1
                                            }
                                        } else {
                                            val frame = DeviceManager.commManagerLazy.value.buildCommand(4.toByte(), 98.toByte(), mergedBytes)
                                            manager.cmdQueue.offer(frame)
                                            contactPacketBytes = byteArrayOf()
                                            currentPacketCount = 1
                                        }
                                    } else {
                                        val singlePacket = DeviceManager.commManagerLazy.value.buildSinglePacket(packet)
                                        manager.cmdQueue.offer(singlePacket)
                                    }
                                }
                            }
                        }
                    }
                    // The "#" group, holding contacts whose name equals their number, is always
                    // emitted last and is not sorted.
                    if (map.containsKey("#")) {
                        val beanList = map["#"]
                        beanList?.let { list ->
                            for ((position, bean) in list.withIndex()) {
                                val packet = ContactPacket()
                                packet.total = size
                                packetIndex++
                                packet.index = packetIndex
                                packet.name = bean.contactName
                                packet.number = bean.contactPhone
                                packet.letter = char.toString()
                                packet.position = position
                                if (countPerFrame != 0) {
                                    val contactBytes = DeviceManager.commManagerLazy.value.buildContactPacket(packet)
                                    val mergedBytes = ByteArray(contactPacketBytes.size + contactBytes.size)
                                    System.arraycopy(contactPacketBytes, 0, mergedBytes, 0, contactPacketBytes.size)
                                    System.arraycopy(contactBytes, 0, mergedBytes, contactPacketBytes.size, contactBytes.size)
                                    // Same flushing as the earlier loops, with the last-packet
                                    // test written the other way round.
                                    if (currentPacketCount < countPerFrame) {
                                        currentPacketCount++
                                        if (packetIndex == size) {
                                            val frame = DeviceManager.commManagerLazy.value.buildCommand(4.toByte(), 98.toByte(), mergedBytes)
                                            manager.cmdQueue.offer(frame)
                                            contactPacketBytes = byteArrayOf()
                                            currentPacketCount = 1
                                        } else {
                                            contactPacketBytes = mergedBytes
                                        }
                                    } else {
                                        val frame = DeviceManager.commManagerLazy.value.buildCommand(4.toByte(), 98.toByte(), mergedBytes)
                                        manager.cmdQueue.offer(frame)
                                        contactPacketBytes = byteArrayOf()
                                        currentPacketCount = 1
                                    }
                                } else {
                                    val singlePacket = DeviceManager.commManagerLazy.value.buildSinglePacket(packet)
                                    manager.cmdQueue.offer(singlePacket)
                                }
                            }
                        }
                    }
                } else {
                    val singlePacketBytes = DeviceManager.commManagerLazy.value.buildSinglePacket(null)
                    manager.cmdQueue.offer(singlePacketBytes)
                }
                // Runs in both the size and zero-size paths, sending whatever frames are now
                // queued.
                manager.sendContactsPacket()
            } else if (manager is HealthDataService) {
                // This band type is capped at the first 10 contacts in list order; any beyond that
                // are dropped.
                val wristbandContacts = Math.min(10, contactBeans.size)
                val list = ArrayList<WristbandContacts?>()
                for (i in 0 until wristbandContacts) {
                    val contactBean = contactBeans[i]
                    list.add(WristbandContacts.create(contactBean.contactName, contactBean.contactPhone))
                }
                for (wristbandContacts2 in list) {
                    AppLogger.Logger.log(
                        "联系人信息 ：${wristbandContacts2?.getName()}, ${wristbandContacts2?.getNumber()}"
                    )
                }
                val device = manager.wristbandManager
                // The call returns at once; the device's answer comes later through the subscribed
                // success action or error consumer.
                device.setContactsList(list).subscribe(ContactSendSuccessAction.INSTANCE, ContactSendErrorConsumer.INSTANCE)
            }
            // Reached after any manager branch, including the not-connected log path, so the
            // screen closes even when nothing was sent.
            contactActivity.finish()
        } else {
            // The "%s" placeholder in the string resource is replaced with the limit, so a
            // maxCount of 20 puts "20" in the toast. The activity stays open and nothing is saved
            // or sent.
            val maxTip = contactActivity.getString(R.string.cantact_max_tip)
            contactActivity.showToast(
                maxTip.replace(
                    "%s",
                    contactActivity.maxCount.toString()
                )
            )
        }
    }
}
