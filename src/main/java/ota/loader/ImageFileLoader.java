/*
 * Loads a firmware update file, which is either one raw image or a pack of several images, into a
 * LoadResult that lists every section read and the subset allowed for upgrade. buildLoadResult
 * handles files read from the app's assets. loadFileByParams sends fileLocation 1 there and
 * otherwise reads from the file system, choosing a path by MCU type and spec version; some paths
 * hand the whole job to PackImageLoader, DualBankImageLoader or LegacyImageLoader. The paths that
 * stay in this class run in the same order: try to parse a pack, else load a single section, check
 * the IC type, skip images whose bit is disabled in the indicator mask, optionally compare
 * versions, then attach the lists and mark the result invalid when versions mismatched and nothing
 * valid remains. getImageSections wraps loadFileByParams and returns only the valid sections, and
 * closePack closes a pack on early returns and only logs any I/O error.
 */
package ota.loader;

import android.content.Context;
import android.text.TextUtils;

import com.realsil.sdk.dfu.exception.LoadFileException;
import com.realsil.sdk.dfu.model.ImageVersionInfo;

import lib.support.outline.generated.OutlineSupport;
import lib.vendor.sdk.core.util.LogUtils;
import lib.vendor.sdk.ota.base.BaseFileLoader;
import lib.vendor.sdk.ota.check.SectionChecker;
import lib.vendor.sdk.ota.image.ImageChecker;
import lib.vendor.sdk.ota.image.ImageIdComparator;
import lib.vendor.sdk.ota.image.ImageSectionComparator;
import lib.vendor.sdk.ota.loader.entry.ImageEntry;
import lib.vendor.sdk.ota.loader.section.ImageSection;
import lib.vendor.sdk.ota.model.ChipInfo;
import lib.vendor.sdk.ota.model.DeviceInfo;
import lib.vendor.sdk.ota.model.LoadResult;
import lib.vendor.sdk.ota.pack.PackFile;
import lib.vendor.sdk.ota.parser.PackFileParser;
import lib.vendor.sdk.ota.spec.DualBankImageLoader;
import lib.vendor.sdk.ota.spec.LegacyImageLoader;
import lib.vendor.sdk.ota.spec.PackImageLoader;
import lib.vendor.sdk.ota.util.DfuFileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 文件加载器，用于解析原始bin文件或Pack文件
 */
public class ImageFileLoader extends BaseFileLoader {

    /**
     * Builds a LoadResult for a file read from the app's assets. It picks one of four paths from
     * the device's mcuType. Types 16 and 20 run identical pack-or-single logic. Type 17 hands spec
     * version 6 and above to PackImageLoader, and for lower versions runs the same logic but
     * builds its result with createResultForOta. Any other value, including a missing deviceInfo,
     * opens the asset stream itself and branches on spec version 0, 1 or 2. A bad context, path or
     * suffix throws LoadFileException; IC and version problems are reported through valid and
     * errorCode instead.
     */
    public static LoadResult buildLoadResult(DfuParams dfuParams) throws LoadFileException {
        // A null deviceInfo gives 0 here, which matches none of 16, 17 or 20, so the call falls
        // through to the final else branch.
        int chipInfoMcuArch = dfuParams.deviceInfo == null ? 0 : dfuParams.deviceInfo.mcuType;
        if (chipInfoMcuArch == 16) {
            Context context = dfuParams.context;
            // The context is needed by loadSectionFromAssets and ImageEntry.loadSection to reach
            // the assets. It is checked before any parsing, so a missing context fails at once
            // with 4097.
            if (context == null) {
                throw new LoadFileException("invalid context", 4097);
            }
            String filePath = dfuParams.filePath;
            // TextUtils.isEmpty is true for both a null and a zero-length path, and either one is
            // rejected with 4098.
            if (TextUtils.isEmpty(filePath)) {
                throw new LoadFileException("invalid path", 4098);
            }
            String fileSuff = dfuParams.getFileSuffix();
            String suff = LogUtils.getFileSuffix(filePath);
            // The suffix comparison ignores case, so if getFileSuffix returned bin, a path ending
            // in .BIN would still pass. A null suffix, or any other text, throws 4099 before the
            // file is opened.
            if (suff == null || !suff.equalsIgnoreCase(fileSuff)) {
                LogUtils.logError("the file suffix is not right, suffix=" + suff);
                throw new LoadFileException("invalid suffix", 4099);
            }
            int fileIndicator = dfuParams.fileIndicator;
            DeviceInfo deviceInfo = dfuParams.deviceInfo;
            boolean versionCheckEnabled = dfuParams.versionCheckEnabled;
            boolean carefulMode = dfuParams.icCheckEnabled;
            int primaryIcType = dfuParams.primaryIcType;
            // The result starts with the requested primary IC type. Once the file is parsed, that
            // value is overwritten by the single section's or the pack's own IC type.
            LoadResult mLoadResult = new LoadResult();
            mLoadResult.filePath = filePath;
            mLoadResult.fileName = DfuFileUtils.getFileName(filePath);
            mLoadResult.icType = primaryIcType;
            mLoadResult.targetType = dfuParams.targetType;
            // There are three outputs. The first holds every section read, the second the sections
            // allowed for upgrade, and the third the pack entries that match the second list one
            // for one. For a single raw file the entry list stays empty.
            ArrayList<ImageEntry> mImageEntryList = new ArrayList<>();
            ArrayList<ImageSection> mImageSectionList = new ArrayList<>();
            ArrayList<ImageSection> mValidImageSectionList = new ArrayList<>();
            LogUtils.logDebug(String.format(Locale.US,
                    "fileIndicator=0x%08X, filePath=%s, versionCheckEnabled=%b",
                    fileIndicator, filePath, versionCheckEnabled));
            // A null from parsePack sends the file down the single-image branch; any other value
            // is walked as a pack.
            PackFile packFile = PackFileParser.parsePack(dfuParams);
            // Set when any section fails the version comparison. It is read only in the final
            // check, where it combines with an empty valid list to produce 4104.
            boolean versionMismatched = false;
            if (packFile == null) {
                try {
                    // Reads one section from the asset using the primary IC type. If it comes back
                    // null, every list stays empty and the result is returned with no error code
                    // set here.
                    ImageSection section = loadSectionFromAssets(context, primaryIcType, filePath, 0);
                    if (section != null) {
                        mImageSectionList.add(section);

                        // The section's own IC type and version are copied into the result, so the
                        // IC check below tests what the file declares rather than what was
                        // requested.
                        mLoadResult.icType = section.icType;
                        mLoadResult.imageVersion = section.imageVersion;

                        // check ic type is valid
                        if (carefulMode) {
                            // The IC type is cast to a byte before isIcMatch, so only its low
                            // eight bits take part; for example, 0x105 is compared as 0x05.
                            if (!isIcMatch((byte) mLoadResult.icType, primaryIcType)) {
                                LogUtils.logError(String.format("ic conflict: 0x%02X, 0x%02X",
                                        primaryIcType, mLoadResult.icType));
                                // On an IC mismatch the result returns early with valid false and
                                // 4101. The lists are attached only at the end, so this result
                                // carries none of them.
                                mLoadResult.valid = false;
                                mLoadResult.errorCode = 4101;
                                return mLoadResult;
                            }
                        }

                        if (versionCheckEnabled) {
                            // A section counts as valid only when checkSectionVersion returns
                            // exactly 1. Any other value flags a mismatch and leaves the section
                            // in the full list only.
                            if (1 != checkSectionVersion(section, deviceInfo)) {
                                versionMismatched = true;
                            } else {
                                mValidImageSectionList.add(section);
                            }
                        } else {
                            mValidImageSectionList.add(section);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IOException while reading the asset is rethrown as LoadFileException with
                    // 4097, the same code used for a missing context.
                    throw new LoadFileException(e.getMessage(), 4097);
                }
            } else {
                // In the pack branch the result's IC type comes from the pack. The entry groups at
                // indexes 0 and 1 are exposed as primary and secondary entries, next to the
                // filtered lists.
                mLoadResult.isPackFile = true;
                mLoadResult.icType = packFile.icType;
                mLoadResult.primaryEntries = packFile.getEntries(0);
                mLoadResult.secondaryEntries = packFile.getEntries(1);
                // check ic type is valid
                if (carefulMode) {
                    if (!isIcMatch(mLoadResult.icType, primaryIcType)) {
                        LogUtils.logError(String.format("ic conflict: 0x%02X, 0x%02X",
                                primaryIcType, mLoadResult.icType));
                        mLoadResult.valid = false;
                        mLoadResult.errorCode = 4101;
                        // The pack is closed before this early return because the close after the
                        // loop is not reached on this path.
                        closePack(packFile);
                        return mLoadResult;
                    }
                }
                // Walks 16 slots. calcBitNumber maps each slot index, through the device's
                // bitNumberBase and bitNumberOffset, to the bit number that is looked up both in
                // the pack and in the indicator mask.
                for (int count = 0; count < 16; count++) {
                    int reqBitNumber = calcBitNumber(count, deviceInfo.bitNumberBase,
                            deviceInfo.bitNumberOffset);
                    // imageFlags records which half of the bit range the device asks for: 0x01 for
                    // any bit number below 16 and 0x02 for 16 and above. It is set before the
                    // enabled test, so disabled slots still count; bit numbers 3 and 18 together
                    // give 0x03.
                    if (reqBitNumber < 16) {
                        mLoadResult.imageFlags = mLoadResult.imageFlags | 0x01;
                    } else {
                        mLoadResult.imageFlags = mLoadResult.imageFlags | 0x02;
                    }
                    // A slot whose bit is off in fileIndicator is skipped before the pack is
                    // searched, so it appears in no list.
                    if (!ImageFilter.isBitEnabled(fileIndicator, reqBitNumber)) {
                        OutlineSupport.logInfoWithInt("image file disable: bitNumber=", reqBitNumber);
                        continue;
                    }

                    ImageSection section = null;
                    // findEntry may return null when the pack has no entry for this bit number.
                    // The section then stays null and the slot adds nothing.
                    ImageEntry imageEntry = packFile.findEntry(reqBitNumber);
                    if (imageEntry != null) {
                        section = imageEntry.loadSection(context, mLoadResult.icType);
                    }

                    if (section != null) {
                        mImageSectionList.add(section);

                        if (versionCheckEnabled) {
                            // Pack sections go through checkSectionWithBit, which also takes the
                            // bit number. Only a return of 1 adds both the section and its entry,
                            // which keeps the valid section and entry lists aligned.
                            if (1 != checkSectionWithBit(reqBitNumber, section, deviceInfo)) {
                                versionMismatched = true;
                            } else {
                                mValidImageSectionList.add(section);
                                mImageEntryList.add(imageEntry);
                            }
                        } else {
                            mValidImageSectionList.add(section);
                            mImageEntryList.add(imageEntry);
                        }
                    }
                }
                try {
                    // A failure to close is only logged, so a result that was already built is
                    // still returned.
                    packFile.close();
                } catch (IOException e) {
                    OutlineSupport.logIoException(e);
                }
            }
            // The lists are attached only here, after all filtering, which is why early returns
            // above hand back results without them.
            mLoadResult.imageSections = mImageSectionList;
            mLoadResult.validImageSections = mValidImageSectionList;
            mLoadResult.imageEntries = mImageEntryList;

            // check again
            if (versionCheckEnabled && versionMismatched) {
                // A mismatch alone is not fatal. The result becomes invalid with 4104 only when no
                // section passed at all. Two sections where one passes and one fails leave one
                // valid section and no error, while two failures give 4104.
                if (mValidImageSectionList.size() < 1) {
                    mLoadResult.valid = false;
                    mLoadResult.errorCode = 4104;
                }
            }
            return mLoadResult;
        } else if (chipInfoMcuArch == 17) {
            // From spec version 6 upward the whole load is handed to PackImageLoader, with a
            // separate entry point when the device reports dualBankEnabled.
            if (dfuParams.deviceInfo.specVersion >= 6) {// V6版本
                if (dfuParams.deviceInfo.dualBankEnabled) { //双备份模式
                    return PackImageLoader.loadPackBank(dfuParams);
                }
                return PackImageLoader.loadPackDefault(dfuParams);
            } else {
                Context context = dfuParams.context;
                int primaryIcType = dfuParams.primaryIcType;
                String filePath = dfuParams.filePath;
                String fileSuff = dfuParams.getFileSuffix();
                int filterBits = dfuParams.fileIndicator;
                DeviceInfo deviceInfo = dfuParams.deviceInfo;
                boolean versionCheckEnabled = dfuParams.versionCheckEnabled;
                boolean carefulMode = dfuParams.icCheckEnabled;
                // Below spec version 6 this branch mirrors the mcuType 16 branch, with three
                // differences: the result comes from createResultForOta, the context is checked
                // after that call, and a pack needs a spec version above 1.
                LoadResult mLoadResult = createResultForOta(filePath, fileSuff);
                mLoadResult.targetType = dfuParams.targetType;

                if (context == null) {
                    throw new LoadFileException("invalid context", 4097);
                }

                ArrayList<ImageEntry> mImageEntryList = new ArrayList<>();
                ArrayList<ImageSection> mImageSectionList = new ArrayList<>();
                ArrayList<ImageSection> mValidImageSectionList = new ArrayList<>();

                boolean versionMismatched = false;
                // Defaults to 1 when there is no device info, and 1 is low enough for the pack
                // branch below to reject any pack with 4107.
                int otaVersion = 1;
                if (deviceInfo != null) {
                    otaVersion = deviceInfo.specVersion;
                }
                LogUtils.logDebug(String.format(Locale.US,
                        "device >> otaVersion=%d, primaryIcType=0x%02X",
                        otaVersion, primaryIcType));
                LogUtils.logDebug(String.format(Locale.US,
                        "fileIndicator=0x%08X, filePath=%s, versionCheckEnabled=%b",
                        filterBits, filePath, versionCheckEnabled));
                // As in the other branches, a null pack means the asset is treated as a single raw
                // image.
                PackFile packFile = PackFileParser.parsePack(dfuParams);
                if (packFile == null) {
                    try {
                        // The single image is loaded with the primary IC type. Its own IC type
                        // then replaces the result's before the byte-narrowed IC check.
                        ImageSection section = loadSectionFromAssets(context, primaryIcType, filePath, 0);
                        if (section != null) {
                            mImageSectionList.add(section);

                            mLoadResult.icType = section.icType;
                            mLoadResult.imageVersion = section.imageVersion;

                            // check ic type is valid
                            if (carefulMode) {
                                if (!isIcMatch((byte) mLoadResult.icType, primaryIcType)) {
                                    LogUtils.logError(String.format("ic conflict: 0x%02X, 0x%02X",
                                            primaryIcType, mLoadResult.icType));
                                    mLoadResult.valid = false;
                                    mLoadResult.errorCode = 4101;
                                    return mLoadResult;
                                }
                            }

                            if (versionCheckEnabled) {
                                // As on the other single-image paths, only a checkSectionVersion
                                // result of 1 makes the section valid.
                                if (1 != checkSectionVersion(section, deviceInfo)) {
                                    versionMismatched = true;
                                } else {
                                    mValidImageSectionList.add(section);
                                }
                            } else {
                                mValidImageSectionList.add(section);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw new LoadFileException(e.getMessage(), 4097);
                    }
                } else {
                    //当使用pack文件 ，可使用最小兼容 V2版本，兼容性
                    if (otaVersion <= 1) {
                        throw new LoadFileException("not support pack file", 4107);
                    }
                    // The pack's IC type replaces the requested one only after the spec-version
                    // gate above has passed.
                    mLoadResult.isPackFile = true;
                    mLoadResult.icType = packFile.icType;
                    mLoadResult.primaryEntries = packFile.getEntries(0);
                    mLoadResult.secondaryEntries = packFile.getEntries(1);

                    // check ic type is valid
                    if (carefulMode) {
                        if (!isIcMatch(mLoadResult.icType, primaryIcType)) {
                            LogUtils.logError(String.format("ic conflict: 0x%02X, 0x%02X",
                                    primaryIcType, mLoadResult.icType));
                            mLoadResult.valid = false;
                            mLoadResult.errorCode = 4101;
                            // Closes the pack before the early IC-mismatch return, mirroring the
                            // mcuType 16 branch.
                            closePack(packFile);
                            return mLoadResult;
                        }
                    }
                    // This is the same 16-slot walk as the mcuType 16 branch, with filterBits
                    // serving as the indicator mask.
                    for (int count = 0; count < 16; count++) {
                        int reqBitNumber = calcBitNumber(count, deviceInfo.bitNumberBase,
                                deviceInfo.bitNumberOffset);
                        if (reqBitNumber < 16) {
                            mLoadResult.imageFlags = mLoadResult.imageFlags | 0x01;
                        } else {
                            mLoadResult.imageFlags = mLoadResult.imageFlags | 0x02;
                        }
                        if (!ImageFilter.isBitEnabled(filterBits, reqBitNumber)) {
                            OutlineSupport.logInfoWithInt("image file disable: bitNumber=",
                                    reqBitNumber);
                            continue;
                        }

                        ImageSection section = null;
                        // An empty slot in the pack yields a null entry and is skipped without
                        // touching the mismatch flag.
                        ImageEntry imageEntry = packFile.findEntry(reqBitNumber);
                        if (imageEntry != null) {
                            section = imageEntry.loadSection(context, mLoadResult.icType);
                        }

                        if (section != null) {
                            mImageSectionList.add(section);

                            if (versionCheckEnabled) {
                                // A version failure keeps the section in the full list, but
                                // neither it nor its entry joins the valid lists.
                                if (1 != checkSectionWithBit(reqBitNumber, section, deviceInfo)) {
                                    versionMismatched = true;
                                } else {
                                    mValidImageSectionList.add(section);
                                    mImageEntryList.add(imageEntry);
                                }
                            } else {
                                mValidImageSectionList.add(section);
                                mImageEntryList.add(imageEntry);
                            }
                        }
                    }
                    try {
                        // The close happens after the walk, because ImageEntry.loadSection may
                        // still need the open pack.
                        packFile.close();
                    } catch (IOException e) {
                        OutlineSupport.logIoException(e);
                    }
                }
                // The lists are attached after filtering, as in the other asset branches.
                mLoadResult.imageSections = mImageSectionList;
                mLoadResult.validImageSections = mValidImageSectionList;
                mLoadResult.imageEntries = mImageEntryList;

                // check again
                if (versionCheckEnabled && versionMismatched) {
                    // The result is invalid with 4104 only when checking was on, something
                    // mismatched and the valid list is empty.
                    if (mValidImageSectionList.size() < 1) {
                        mLoadResult.valid = false;
                        mLoadResult.errorCode = 4104;
                    }
                }
                return mLoadResult;
            }
        } else if (chipInfoMcuArch == 20) {
            // This branch repeats the mcuType 16 branch step for step, so a change to either copy
            // has to be made in both by hand.
            Context context = dfuParams.context;
            if (context == null) {
                throw new LoadFileException("invalid context", 4097);
            }
            String filePath = dfuParams.filePath;
            if (TextUtils.isEmpty(filePath)) {
                throw new LoadFileException("invalid path", 4098);
            }
            String fileSuff = dfuParams.getFileSuffix();
            String suff = LogUtils.getFileSuffix(filePath);
            // A wrong or missing suffix throws 4099 before any parsing, as in the mcuType 16
            // branch.
            if (suff == null || !suff.equalsIgnoreCase(fileSuff)) {
                LogUtils.logError("the file suffix is not right, suffix=" + suff);
                throw new LoadFileException("invalid suffix", 4099);
            }
            int fileIndicator = dfuParams.fileIndicator;
            DeviceInfo deviceInfo = dfuParams.deviceInfo;
            boolean versionCheckEnabled = dfuParams.versionCheckEnabled;
            boolean carefulMode = dfuParams.icCheckEnabled;
            int primaryIcType = dfuParams.primaryIcType;
            LoadResult mLoadResult = new LoadResult();
            mLoadResult.filePath = filePath;
            mLoadResult.fileName = DfuFileUtils.getFileName(filePath);
            mLoadResult.icType = primaryIcType;
            mLoadResult.targetType = dfuParams.targetType;
            ArrayList<ImageEntry> mImageEntryList = new ArrayList<>();
            ArrayList<ImageSection> mImageSectionList = new ArrayList<>();
            ArrayList<ImageSection> mValidImageSectionList = new ArrayList<>();
            LogUtils.logDebug(String.format(Locale.US,
                    "fileIndicator=0x%08X, filePath=%s, versionCheckEnabled=%b",
                    fileIndicator, filePath, versionCheckEnabled));
            // A null pack leads to the single-image branch; any other value leads to the 16-slot
            // pack walk.
            PackFile packFile = PackFileParser.parsePack(dfuParams);
            boolean versionMismatched = false;
            if (packFile == null) {
                try {
                    ImageSection section = loadSectionFromAssets(context, primaryIcType, filePath, 0);
                    if (section != null) {
                        mImageSectionList.add(section);

                        mLoadResult.icType = section.icType;
                        mLoadResult.imageVersion = section.imageVersion;

                        // check ic type is valid
                        if (carefulMode) {
                            // Only the low byte of the section's IC type takes part in this
                            // comparison.
                            if (!isIcMatch((byte) mLoadResult.icType, primaryIcType)) {
                                LogUtils.logError(String.format("ic conflict: 0x%02X, 0x%02X",
                                        primaryIcType, mLoadResult.icType));
                                mLoadResult.valid = false;
                                mLoadResult.errorCode = 4101;
                                return mLoadResult;
                            }
                        }

                        if (versionCheckEnabled) {
                            if (1 != checkSectionVersion(section, deviceInfo)) {
                                versionMismatched = true;
                            } else {
                                mValidImageSectionList.add(section);
                            }
                        } else {
                            mValidImageSectionList.add(section);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new LoadFileException(e.getMessage(), 4097);
                }
            } else {
                mLoadResult.isPackFile = true;
                mLoadResult.icType = packFile.icType;
                mLoadResult.primaryEntries = packFile.getEntries(0);
                mLoadResult.secondaryEntries = packFile.getEntries(1);
                // check ic type is valid
                if (carefulMode) {
                    // In the pack branch the IC type is compared unnarrowed, because the cast is
                    // used only on the single-image paths.
                    if (!isIcMatch(mLoadResult.icType, primaryIcType)) {
                        LogUtils.logError(String.format("ic conflict: 0x%02X, 0x%02X",
                                primaryIcType, mLoadResult.icType));
                        mLoadResult.valid = false;
                        mLoadResult.errorCode = 4101;
                        closePack(packFile);
                        return mLoadResult;
                    }
                }
                // Slot indexes 0 to 15 are turned into real bit numbers by calcBitNumber before
                // the mask test and the pack lookup.
                for (int count = 0; count < 16; count++) {
                    int reqBitNumber = calcBitNumber(count, deviceInfo.bitNumberBase,
                            deviceInfo.bitNumberOffset);
                    if (reqBitNumber < 16) {
                        mLoadResult.imageFlags = mLoadResult.imageFlags | 0x01;
                    } else {
                        mLoadResult.imageFlags = mLoadResult.imageFlags | 0x02;
                    }
                    if (!ImageFilter.isBitEnabled(fileIndicator, reqBitNumber)) {
                        OutlineSupport.logInfoWithInt("image file disable: bitNumber=", reqBitNumber);
                        continue;
                    }

                    ImageSection section = null;
                    ImageEntry imageEntry = packFile.findEntry(reqBitNumber);
                    if (imageEntry != null) {
                        section = imageEntry.loadSection(context, mLoadResult.icType);
                    }

                    if (section != null) {
                        mImageSectionList.add(section);

                        if (versionCheckEnabled) {
                            // Only a checkSectionWithBit result of 1 adds both the section and its
                            // entry.
                            if (1 != checkSectionWithBit(reqBitNumber, section, deviceInfo)) {
                                versionMismatched = true;
                            } else {
                                mValidImageSectionList.add(section);
                                mImageEntryList.add(imageEntry);
                            }
                        } else {
                            mValidImageSectionList.add(section);
                            mImageEntryList.add(imageEntry);
                        }
                    }
                }
                try {
                    // The pack stays open through the loop, and a close failure is only logged.
                    packFile.close();
                } catch (IOException e) {
                    OutlineSupport.logIoException(e);
                }
            }
            mLoadResult.imageSections = mImageSectionList;
            mLoadResult.validImageSections = mValidImageSectionList;
            mLoadResult.imageEntries = mImageEntryList;

            // check again
            if (versionCheckEnabled && versionMismatched) {
                // With no valid section left after a version mismatch, the result is marked
                // invalid with 4104.
                if (mValidImageSectionList.size() < 1) {
                    mLoadResult.valid = false;
                    mLoadResult.errorCode = 4104;
                }
            }
            return mLoadResult;
        } else {
            // Fallback for every other mcuType and for a missing deviceInfo. It opens the asset
            // stream itself, hands it to PackFile.parse, and walks a pack by spec version 0, 1 or
            // 2. A pack with any other spec version adds no sections.
            Context context = dfuParams.context;
            int primaryIcType = dfuParams.primaryIcType;
            String filePath = dfuParams.filePath;
            String suffix = dfuParams.getFileSuffix();
            int filterBits = dfuParams.fileIndicator;
            DeviceInfo deviceInfo = dfuParams.deviceInfo;
            boolean isVersionChecked = dfuParams.versionCheckEnabled;
            boolean isIcChecked = dfuParams.icCheckEnabled;

            if (context == null) {
                throw new LoadFileException("invalid context", 4097);
            }

            if (TextUtils.isEmpty(filePath)) {
                throw new LoadFileException("invalid path", 4098);
            }

            String s = LogUtils.getFileSuffix(filePath);
            if (s == null || !s.equalsIgnoreCase(suffix)) {
                LogUtils.logError("the file suffix is not right, suffix=" + s);

                throw new LoadFileException("invalid suffix", 4099);
            }

            InputStream mInputStream = null;
            try {
                // The asset is opened before the result is created, so an unreadable path fails at
                // once with 4097.
                mInputStream = context.getAssets().open(filePath);
            } catch (IOException e) {
                LogUtils.logInfo(e.toString());
                e.printStackTrace();
                throw new LoadFileException(e.getMessage(), 4097);
            }

            LoadResult mLoadResult = new LoadResult();
            mLoadResult.filePath = filePath;
            mLoadResult.fileName = DfuFileUtils.getFileName(filePath);

            ArrayList<ImageEntry> mImageEntryList = new ArrayList<>();
            ArrayList<ImageSection> mImageSectionList = new ArrayList<>();
            ArrayList<ImageSection> mValidImageSectionList = new ArrayList<>();

            boolean isVersionNotMatch = false;
            int otaVersion = 0;
            // Without device info the spec version is 0 and the IC type comes from the parameters.
            // With device info both come from the device, so icType can differ from the
            // primaryIcType used in the IC check.
            int icType = primaryIcType;
            if (deviceInfo != null) {
                otaVersion = deviceInfo.specVersion;
                icType = deviceInfo.icType;
                mLoadResult.icType = icType;
            } else {
                mLoadResult.icType = primaryIcType;
            }
            LogUtils.logDebug(String.format(Locale.US,
                    "device >> otaVersion=%d, icType=0x%02X",
                    otaVersion, icType));
            LogUtils.logDebug(String.format(Locale.US,
                    "fileIndicator=0x%08X, filePath=%s, versionCheckEnabled=%b",
                    filterBits, filePath, isVersionChecked));
            // A null result here sends the asset to the single-image branch, which reads it again
            // by path through loadSectionFromAssets.
            PackFile mPackFile = PackFile.parse(context, filePath, mInputStream, 0L);

            if (mPackFile != null) {
                // A pack whose mpCompatible flag is false is refused by throwing 4116, not
                // reported through valid.
                if (!mPackFile.mpCompatible) {
                    LogUtils.logError("pack for MP can not be OTA");

                    throw new LoadFileException("not support pack file.", 4116);
                }

                mLoadResult.isPackFile = true;
                mLoadResult.icType = mPackFile.icType;
                mLoadResult.primaryEntries = mPackFile.getEntries(0);
                mLoadResult.secondaryEntries = mPackFile.getEntries(1);
                // imageFlags is cleared before the walks below OR their bits into it.
                mLoadResult.imageFlags = 0;

                // check ic type is valid
                if (isIcChecked) {
                    if (!isIcMatch(mLoadResult.icType, primaryIcType)) {
                        LogUtils.logError(String.format("ic conflict: 0x%02X, 0x%02X",
                                primaryIcType, mLoadResult.icType));
                        mLoadResult.valid = false;
                        mLoadResult.errorCode = 4101;
                        closePack(mPackFile);
                        return mLoadResult;
                    }
                }

                // Spec versions 0 and 2 walk the pack's stored entry list in order, using each
                // entry's own bitNumber. Version 1 instead probes 16 bit numbers computed by
                // calcBitNumber.
                if (otaVersion == 0) {
                    List mList = mPackFile.entries;

                    if (mList != null && mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            // The entry list is a raw List, so each element has to be cast to
                            // ImageEntry.
                            ImageEntry mImageEntry = (ImageEntry) mList.get(i);

                            int bitNumber = mImageEntry.bitNumber;

                            if (bitNumber < 16) {
                                mLoadResult.imageFlags = mLoadResult.imageFlags | 0x01;
                            } else {
                                mLoadResult.imageFlags = mLoadResult.imageFlags | 0x02;
                            }

                            // whether the image is disable
                            if (!ImageFilter.isBitEnabled(filterBits, bitNumber)) {
                                OutlineSupport.logInfoWithInt("image file disable: bitNumber=",
                                        bitNumber);
                                continue;
                            }

                            // loadSection gets the result's IC type, which by now is the pack's IC
                            // type.
                            ImageSection mImageSection = mImageEntry.loadSection(context, mLoadResult.icType);

                            if (mImageSection == null) {
                                continue;
                            }

                            // The section joins the full list before the bank filter below, so
                            // sections dropped there still appear in imageSections.
                            mImageSectionList.add(mImageSection);

                            // For IC types 3 and below, bit numbers 1 and 2 are bank-specific. In
                            // dual-bank mode with device info, only the one matching appFreeBank
                            // is kept: with appFreeBank 1, bit 1 is dropped and bit 2 is kept.
                            // Without dual-bank mode, bit 2 is always dropped.
                            if (mLoadResult.icType <= 3) {
                                if (dfuParams.dualBankEnabled) {
                                    if (bitNumber == 1) {
                                        // Without device info both bit 1 and bit 2 pass this
                                        // dual-bank filter, because each condition needs
                                        // deviceInfo to be non-null.
                                        if (deviceInfo != null &&
                                                deviceInfo.appFreeBank != 0) {
                                            OutlineSupport.logBuilderInfo(OutlineSupport.newBuilder(
                                                    "ignore subfile, appFreeBank="), deviceInfo.appFreeBank);
                                            continue;
                                        }
                                    } else if (bitNumber == 2) {
                                        if (deviceInfo != null &&
                                                deviceInfo.appFreeBank != 1) {
                                            OutlineSupport.logBuilderInfo(OutlineSupport.newBuilder(
                                                    "ignore subfile, appFreeBank="), deviceInfo.appFreeBank);
                                            continue;
                                        }
                                    }
                                } else {
                                    if (bitNumber == 2) {
                                        LogUtils.logWarning("ignore app ban1 image, non-dualbank only alllow update app bank0 image");
                                        continue;
                                    }
                                }
                            }

                            // The version check runs only on sections that survived the bank
                            // filter, and a return of 1 from checkSectionWithBit adds both the
                            // section and its entry.
                            if (isVersionChecked) {
                                int versionCompare = checkSectionWithBit(bitNumber,
                                        mImageSection, deviceInfo);

                                if (1 != versionCompare) {
                                    isVersionNotMatch = true;
                                } else {
                                    mValidImageSectionList.add(mImageSection);
                                    mImageEntryList.add(mImageEntry);
                                }
                            } else {
                                mValidImageSectionList.add(mImageSection);
                                mImageEntryList.add(mImageEntry);
                            }
                        }
                    }
                } else if (otaVersion == 1) {
                    // Here the loop variable named bitNumber is only a slot index; the bit
                    // actually looked up is reqBitNumber.
                    for (int bitNumber = 0; bitNumber < 16; bitNumber++) {
                        // calcBitNumber dereferences deviceInfo, which is present on this path
                        // because spec version 1 comes from device info.
                        int reqBitNumber = calcBitNumber(bitNumber, deviceInfo.bitNumberBase,
                                deviceInfo.bitNumberOffset);

                        if (reqBitNumber < 16) {
                            mLoadResult.imageFlags = mLoadResult.imageFlags | 0x01;
                        } else {
                            mLoadResult.imageFlags = mLoadResult.imageFlags | 0x02;
                        }

                        // whether the image is disable
                        if (!ImageFilter.isBitEnabled(filterBits, reqBitNumber)) {
                            OutlineSupport.logInfoWithInt("image file disable: bitNumber=",
                                    reqBitNumber);
                            continue;
                        }

                        ImageSection mImageSection = null;
                        ImageEntry mImageEntry = mPackFile.findEntry(reqBitNumber);
                        if (mImageEntry != null) {
                            mImageSection = mImageEntry.loadSection(context, mLoadResult.icType);
                        }

                        if (mImageSection != null) {
                            mImageSectionList.add(mImageSection);

                            if (isVersionChecked) {
                                int versionCompare = checkSectionWithBit(reqBitNumber,
                                        mImageSection, deviceInfo);

                                if (1 != versionCompare) {
                                    isVersionNotMatch = true;
                                } else {
                                    mValidImageSectionList.add(mImageSection);
                                    mImageEntryList.add(mImageEntry);
                                }
                            } else {
                                mValidImageSectionList.add(mImageSection);
                                mImageEntryList.add(mImageEntry);
                            }
                        }
                    }
                } else if (otaVersion == 2) {
                    // Spec version 2 walks the stored entries as version 0 does, but without the
                    // bank filtering for low IC types.
                    List mList = mPackFile.entries;

                    if (mList != null && mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            ImageEntry mImageEntry = (ImageEntry) mList.get(i);

                            int bitNumber = mImageEntry.bitNumber;
                            if (bitNumber < 16) {
                                mLoadResult.imageFlags = mLoadResult.imageFlags | 0x01;
                            } else {
                                mLoadResult.imageFlags = mLoadResult.imageFlags | 0x02;
                            }
                            // whether the image is disable
                            if (!ImageFilter.isBitEnabled(filterBits, bitNumber)) {
                                OutlineSupport.logInfoWithInt("image file disable: bitNumber=",
                                        bitNumber);
                                continue;
                            }
                            // A null section is skipped before it reaches the full list.
                            ImageSection mImageSection = mImageEntry.loadSection(context, mLoadResult.icType);
                            if (mImageSection == null) {
                                continue;
                            }
                            mImageSectionList.add(mImageSection);

                            if (isVersionChecked) {
                                int versionCompare = checkSectionWithBit(bitNumber,
                                        mImageSection, deviceInfo);
                                if (1 != versionCompare) {
                                    isVersionNotMatch = true;
                                } else {
                                    mValidImageSectionList.add(mImageSection);
                                    mImageEntryList.add(mImageEntry);
                                }
                            } else {
                                mValidImageSectionList.add(mImageSection);
                                mImageEntryList.add(mImageEntry);
                            }
                        }
                    }
                }

                try {
                    // The close runs whichever spec-version walk was taken, including the case
                    // where no walk matched.
                    mPackFile.close();
                } catch (IOException e) {
                    OutlineSupport.logIoException(e);
                }
            } else {
                try {
                    // The single image is loaded with icType, which is the device's IC type when
                    // device info exists, not necessarily primaryIcType.
                    ImageSection mImageSection = loadSectionFromAssets(context, icType, filePath, 0);

                    if (mImageSection != null) {
                        mImageSectionList.add(mImageSection);
                        mLoadResult.icType = mImageSection.icType;
                        mLoadResult.imageVersion = mImageSection.imageVersion;

                        // check ic type is valid
                        if (isIcChecked) {
                            // The IC check still compares against primaryIcType, even though the
                            // section was loaded with icType.
                            if (!isIcMatch((byte) mLoadResult.icType, primaryIcType)) {
                                LogUtils.logError(String.format("ic conflict: 0x%02X, 0x%02X",
                                        primaryIcType, mLoadResult.icType));
                                mLoadResult.valid = false;
                                mLoadResult.errorCode = 4101;
                                return mLoadResult;
                            }
                        }

                        if (isVersionChecked) {
                            // A return other than 1 from checkSectionVersion leaves the section in
                            // the full list only and flags the mismatch.
                            int versionCompare = checkSectionVersion(mImageSection, deviceInfo);
                            if (1 != versionCompare) {
                                isVersionNotMatch = true;
                            } else {
                                mValidImageSectionList.add(mImageSection);
                            }
                        } else {
                            mValidImageSectionList.add(mImageSection);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new LoadFileException(e.getMessage(), 4097);
                }
            }

            // The lists are attached only on paths that reach this point; early IC-mismatch
            // returns leave them unset.
            mLoadResult.imageSections = mImageSectionList;
            mLoadResult.validImageSections = mValidImageSectionList;
            mLoadResult.imageEntries = mImageEntryList;

            // check again
            if (isVersionChecked) {
                if (isVersionNotMatch) {
                    // The final rule matches the other branches: 4104 only when version checking
                    // was on, something mismatched and nothing valid remains.
                    if (mValidImageSectionList.size() < 1) {
                        mLoadResult.valid = false;
                        mLoadResult.errorCode = 4104;
                    }
                }
            }
            return mLoadResult;
        }

    }

    /**
     * 如果{@link LoadResult#valid} 为true，则文件有效，否则为升级无效的Image Section或pack文件
     */
    public static LoadResult loadFileByParams(DfuParams dfuParams) throws LoadFileException {
        // Returns null for null params and routes asset files (fileLocation 1) to buildLoadResult.
        // Every other file is routed by dfuParams.mcuType and dfuParams.specVersion, whereas
        // buildLoadResult reads those values from deviceInfo. At the end, a result whose code is
        // still 4096 has its code passed through LogUtils.resolveErrorCode.
        LoadResult mLoadResult;
        if (dfuParams == null) {
            LogUtils.logError("loadParams can not be null");
            return null;
        }
        LogUtils.logDebug(dfuParams.toString());
        // fileLocation 1 sends the call to buildLoadResult, whose loaders read from the app's
        // assets. Every other value goes to loaders that read the path directly.
        if (dfuParams.fileLocation == 1) {
            mLoadResult = buildLoadResult(dfuParams);
        } else {
            // deviceInfo is held as a ChipInfo here and is read only for dualBankEnabled in the
            // mcuType 17 branch.
            ChipInfo chipInfo = dfuParams.deviceInfo;
            int otaAdapterMcuType = dfuParams.mcuType;
            int specVersion = dfuParams.specVersion;
            if (otaAdapterMcuType == 16) {
                int primaryIcType = dfuParams.primaryIcType;
                String filePath = dfuParams.filePath;
                String suffix = dfuParams.getFileSuffix();

                int fileIndicator = dfuParams.fileIndicator;
                DeviceInfo deviceInfo = dfuParams.deviceInfo;
                boolean isVersionChecked = dfuParams.versionCheckEnabled;
                boolean isIcChecked = dfuParams.icCheckEnabled;
                // ignoreArrangement holds sectionSizeCheckEnabled. When it is true, sections must
                // also pass a size check against the device before they count as valid.
                boolean ignoreArrangement = dfuParams.sectionSizeCheckEnabled;

                // No Context is needed on this path, because sections come from
                // loadSectionFromFile and ImageEntry.getSection.
                mLoadResult = createResult(filePath, suffix);
                LogUtils.logDebug(String.format(Locale.US,
                        "fileIndicator=0x%08X, filePath=%s, versionCheckEnabled=%b, " +
                                "sectionSizeCheckEnabled=%b",
                        fileIndicator, filePath, isVersionChecked, ignoreArrangement));

                ArrayList<ImageEntry> mImageEntryList = new ArrayList<>();
                ArrayList<ImageSection> mImageSectionList = new ArrayList<>();
                ArrayList<ImageSection> mValidImageSectionList = new ArrayList<>();
                boolean isVersionNotMatch = false;

                // Defaults to 1 without device info; in this branch the value is only logged.
                int otaVersion = 1;
                if (deviceInfo != null) {
                    otaVersion = deviceInfo.specVersion;
                }
                mLoadResult.icType = primaryIcType;
                mLoadResult.targetType = dfuParams.targetType;
                LogUtils.logDebug(String.format(Locale.US,
                        "device >> specVersion=%d, icType=0x%02X",
                        otaVersion, primaryIcType));

                // A null from parsePackForLoad sends the file to loadSectionFromFile as one raw
                // image.
                PackFile packFile = PackFileParser.parsePackForLoad(dfuParams);
                if (packFile == null) {
                    try {
                        ImageSection section = loadSectionFromFile(primaryIcType, filePath, 0);

                        if (section != null) {
                            mImageSectionList.add(section);

                            mLoadResult.icType = section.icType;
                            mLoadResult.imageVersion = section.imageVersion;

                            // check ic type is valid
                            if (isIcChecked) {
                                // As on the asset paths, only the low byte of the section's IC
                                // type is compared.
                                if (!isIcMatch((byte) mLoadResult.icType, primaryIcType)) {
                                    LogUtils.logError(String.format("ic conflict: 0x%02X, 0x%02X",
                                            primaryIcType, mLoadResult.icType));
                                    mLoadResult.valid = false;
                                    mLoadResult.errorCode = 4101;
                                    return mLoadResult;
                                }
                            }

                            // A version failure only sets the mismatch flag. A section that
                            // passes, or any section when checking is off, must also get 1 from
                            // SectionChecker.checkSingleSectionSize when size checking is on. A
                            // size failure drops the section without setting a mismatch flag or an
                            // error code.
                            if (isVersionChecked && 1 != checkSectionVersion(section, deviceInfo)) {
                                isVersionNotMatch = true;
                            } else {
                                if (!ignoreArrangement) {
                                    mValidImageSectionList.add(section);
                                } else {
                                    if (1 == SectionChecker.checkSingleSectionSize(section, deviceInfo)) {
                                        mValidImageSectionList.add(section);
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw new LoadFileException(e.getMessage(), 4097);
                    }
                } else {
                    mLoadResult.isPackFile = true;
                    mLoadResult.icType = packFile.icType;
                    mLoadResult.primaryEntries = packFile.getEntries(0);
                    mLoadResult.secondaryEntries = packFile.getEntries(1);
                    // imageFlags is cleared before the slot walk ORs its bits into it.
                    mLoadResult.imageFlags = 0;

                    // check ic type is valid
                    if (isIcChecked) {
                        if (!isIcMatch(mLoadResult.icType, primaryIcType)) {
                            LogUtils.logError(String.format("ic conflict: 0x%02X, 0x%02X",
                                    primaryIcType, mLoadResult.icType));
                            mLoadResult.valid = false;
                            mLoadResult.errorCode = 4101;
                            closePack(packFile);
                            return mLoadResult;
                        }
                    }

                    // isPreVerified gates the whole entry walk. isPackHeaderFile records that an
                    // entry at bit number 2 was found, which later replaces per-section size
                    // checks with a warning.
                    boolean isPreVerified = true;
                    boolean isPackHeaderFile = false;
                    if (ignoreArrangement) {
                        // For IC types 4, 6, 7, 8 and 10 with size checking on, the entry at bit
                        // number 2 is size-checked first. If it fails, nothing from the pack is
                        // loaded, only the failure is logged, and the result ends with empty lists
                        // and no error code set here.
                        switch (mLoadResult.icType) {
                            case 4:
                            case 6:
                            case 7:
                            case 8:
                            case 10: {
                                ImageEntry imageEntry = packFile.findEntry(2);
                                if (imageEntry != null) {
                                    ImageSection section = imageEntry.getSection(mLoadResult.icType);
                                    if (section != null) {
                                        if (1 != SectionChecker.checkSectionSize(2, section, deviceInfo)) {
                                            isPreVerified = false;
                                        }
                                    }
                                    // The flag is set once the entry exists, even when its section
                                    // came back null and so was never size-checked.
                                    isPackHeaderFile = true;
                                }
                            }
                            break;
                            default:
                                break;
                        }
                    }
                    if (isPreVerified) {
                        // This is the same 16-slot walk as the asset loader, except that sections
                        // come from getSection instead of loadSection.
                        for (int count = 0; count < 16; count++) {
                            int reqBitNumber = calcBitNumber(count, deviceInfo.bitNumberBase,
                                    deviceInfo.bitNumberOffset);
                            if (reqBitNumber < 16) {
                                mLoadResult.imageFlags = mLoadResult.imageFlags | 0x01;
                            } else {
                                mLoadResult.imageFlags = mLoadResult.imageFlags | 0x02;
                            }
                            if (!ImageFilter.isBitEnabled(fileIndicator, reqBitNumber)) {
                                OutlineSupport.logInfoWithInt("image file disable: bitNumber=",
                                        reqBitNumber);
                                continue;
                            }

                            ImageSection section = null;
                            ImageEntry imageEntry = packFile.findEntry(reqBitNumber);
                            if (imageEntry != null) {
                                section = imageEntry.getSection(mLoadResult.icType);
                            }

                            if (section != null) {
                                mImageSectionList.add(section);
                                // Here a version failure moves straight to the next slot, so the
                                // size check below never runs for that section.
                                if (isVersionChecked) {
                                    int versionCompare = checkSectionWithBit(reqBitNumber,
                                            section, deviceInfo);
                                    if (1 != versionCompare) {
                                        isVersionNotMatch = true;
                                        continue;
                                    }
                                }
                                // When the bit 2 entry was found earlier, only a warning is
                                // logged. Otherwise, any section that fails checkSectionSize ends
                                // the load with valid false and 4109, and the lists are left
                                // unattached.
                                if (ignoreArrangement) {
                                    if (isPackHeaderFile) {
                                        LogUtils.logWarning("preVerify OTA_HEADER_FILE ok, need to check section size");
                                    } else if (1 != SectionChecker.checkSectionSize(reqBitNumber, section, deviceInfo)) {
                                        //验证ImageSection大小
                                        mLoadResult.valid = false;
                                        mLoadResult.errorCode = 4109;
                                        return mLoadResult;
                                    }
                                }
                                mValidImageSectionList.add(section);
                                mImageEntryList.add(imageEntry);
                            }
                        }
                    } else {
                        LogUtils.logError("pre verify failed");
                    }
                    try {
                        // Reached both after the walk and after a failed pre-check, so the pack is
                        // closed either way.
                        packFile.close();
                    } catch (IOException e) {
                        OutlineSupport.logIoException(e);
                    }
                }
                mLoadResult.imageSections = mImageSectionList;
                mLoadResult.validImageSections = mValidImageSectionList;
                mLoadResult.imageEntries = mImageEntryList;

                // check again
                if (isVersionChecked) {
                    if (isVersionNotMatch) {
                        if (mValidImageSectionList.size() < 1) {
                            mLoadResult.valid = false;
                            mLoadResult.errorCode = 4104;
                        }
                    }
                }
            } else if (otaAdapterMcuType == 17) {
                // mcuType 17 is handed off entirely. Spec 6 and above goes to PackImageLoader,
                // chosen by dual-bank mode and otaMode 19, 20 or 23 (any other mode uses
                // loadPackOther); spec 5 goes to DualBankImageLoader; anything older goes to
                // LegacyImageLoader.
                if (specVersion >= 6) {
                    if (chipInfo.dualBankEnabled) { //双备份
                        int mOtaModeValue = dfuParams.otaMode;
                        if (mOtaModeValue == 19) {
                            mLoadResult = PackImageLoader.loadPackWithType19(dfuParams);
                        } else if (mOtaModeValue == 20) {
                            mLoadResult = PackImageLoader.loadPackWithType20(dfuParams);
                        } else if (mOtaModeValue == 23) {
                            mLoadResult = PackImageLoader.loadPackWithType23(dfuParams);
                        } else {
                            mLoadResult = PackImageLoader.loadPackOther(dfuParams);
                        }
                    } else { //单备份
                        mLoadResult = PackImageLoader.loadPackLegacy(dfuParams);
                    }
                } else if (specVersion == 5) {
                    if (chipInfo.dualBankEnabled) {
                        // In spec 5 dual-bank mode, only otaMode 19 selects loadSecureDualBank; 20
                        // and every other mode call loadDualBank.
                        int mOtaModeValue = dfuParams.otaMode;
                        if (mOtaModeValue == 19) {
                            mLoadResult = DualBankImageLoader.loadSecureDualBank(dfuParams);
                        } else if (mOtaModeValue == 20) {
                            mLoadResult = DualBankImageLoader.loadDualBank(dfuParams);
                        } else {
                            mLoadResult = DualBankImageLoader.loadDualBank(dfuParams);
                        }
                    } else {
                        //单备份
                        mLoadResult = DualBankImageLoader.loadDualBankSingle(dfuParams);
                    }
                } else {
                    mLoadResult = LegacyImageLoader.loadLegacyImage(dfuParams);
                }
            } else if (otaAdapterMcuType == 20) {

                // Like the mcuType 16 file path, except that pack entries come from the group
                // chosen by targetType. Each pack section gets active and inactive version
                // results, and certain image types get region types and are regrouped after the
                // walk.
                int primaryIcType = dfuParams.primaryIcType;
                String filePath = dfuParams.filePath;
                String suffix = dfuParams.getFileSuffix();

                int fileIndicator = dfuParams.fileIndicator;
                DeviceInfo deviceInfo = dfuParams.deviceInfo;
                boolean isVersionChecked = dfuParams.versionCheckEnabled;
                boolean isIcChecked = dfuParams.icCheckEnabled;
                boolean ignoreArrangement = dfuParams.sectionSizeCheckEnabled;
                // targetType chooses which entry group of the pack is walked below.
                int targetType = dfuParams.targetType;

                mLoadResult = createResult(filePath, suffix);
                LogUtils.logDebug(String.format(Locale.US,
                        "fileIndicator=0x%08X, filePath=%s, versionCheckEnabled=%b, " +
                                "sectionSizeCheckEnabled=%b",
                        fileIndicator, filePath, isVersionChecked, ignoreArrangement));

                ArrayList<ImageEntry> mImageEntryList = new ArrayList<>();
                ArrayList<ImageSection> mImageSectionList = new ArrayList<>();
                ArrayList<ImageSection> mValidImageSectionList = new ArrayList<>();
                boolean isVersionNotMatch = false;

                int otaVersion = 1;
                if (deviceInfo != null) {
                    otaVersion = deviceInfo.specVersion;
                }
                mLoadResult.icType = primaryIcType;
                mLoadResult.targetType = dfuParams.targetType;
                LogUtils.logDebug(String.format(Locale.US,
                        "device >> specVersion=%d, icType=0x%02X",
                        otaVersion, primaryIcType));

                // A null from parsePackForLoad again means a single raw image.
                PackFile packFile = PackFileParser.parsePackForLoad(dfuParams);
                if (packFile == null) {
                    try {
                        ImageSection section = loadSectionFromFile(primaryIcType, filePath, 0);

                        if (section != null) {
                            mImageSectionList.add(section);

                            mLoadResult.icType = section.icType;
                            mLoadResult.imageVersion = section.imageVersion;

                            // When device info reports otaPolicy 3, a single raw file is refused
                            // with 4117 if its image type is 517 or 519. Types 61441 to 61448 are
                            // refused too when their versionFormat is 255. A section that passes
                            // has its regionType set to 0.
                            if (dfuParams.deviceInfo != null && dfuParams.deviceInfo.otaPolicy == 3) {
                                if (section.imageType == 517) {
                                    throw new LoadFileException("PRE_SYSTEM not support single", 4117);
                                }
                                if (section.imageType == 519) {
                                    throw new LoadFileException("PRE_UPPER_STACK not support single", 4117);
                                }
                                switch (section.imageType) {
                                    case 61441:
                                    case 61442:
                                    case 61443:
                                    case 61444:
                                    case 61445:
                                    case 61446:
                                    case 61447:
                                    case 61448:
                                        if (section.versionFormat == 255) {
                                            throw new LoadFileException(String.format("USER_DATA(0x%04X) not support RTK OTA policy",
                                                    section.imageType), 4117);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                // This runs only under otaPolicy 3, after the refusals above;
                                // otherwise the section keeps the regionType it came with.
                                section.regionType = 0;
                            }

                            // check ic type is valid
                            if (isIcChecked) {
                                if (!isIcMatch((byte) mLoadResult.icType, primaryIcType)) {
                                    LogUtils.logError(String.format("ic conflict: 0x%02X, 0x%02X",
                                            primaryIcType, mLoadResult.icType));
                                    mLoadResult.valid = false;
                                    mLoadResult.errorCode = 4101;
                                    return mLoadResult;
                                }
                            }

                            // The same flow as the mcuType 16 file path, except that the
                            // single-section size check uses ImageChecker instead of
                            // SectionChecker.
                            if (isVersionChecked && 1 != checkSectionVersion(section, deviceInfo)) {
                                isVersionNotMatch = true;
                            } else {
                                if (!ignoreArrangement) {
                                    mValidImageSectionList.add(section);
                                } else {
                                    if (1 == ImageChecker.checkSingleSectionSize(section, deviceInfo)) {
                                        mValidImageSectionList.add(section);
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        // The IOException is rethrown as 4097 without printing its stack trace
                        // first.
                        throw new LoadFileException(e.getMessage(), 4097);
                    }
                } else {

                    mLoadResult.isPackFile = true;
                    mLoadResult.icType = packFile.icType;
                    mLoadResult.primaryEntries = packFile.getEntries(0);
                    mLoadResult.secondaryEntries = packFile.getEntries(1);
                    // imageFlags is cleared and stays 0 on this path, because the entry walk below
                    // does not set it.
                    mLoadResult.imageFlags = 0;

                    // check ic type is valid
                    if (isIcChecked) {
                        if (!isIcMatch(mLoadResult.icType, primaryIcType)) {
                            LogUtils.logError(String.format("ic conflict: 0x%02X, 0x%02X",
                                    primaryIcType, mLoadResult.icType));
                            mLoadResult.valid = false;
                            mLoadResult.errorCode = 4101;
                            closePack(packFile);
                            return mLoadResult;
                        }
                    }

                    // The pre-check on the bit 2 entry works as on the mcuType 16 path, but here a
                    // failure is logged inside the check.
                    boolean isPreVerified = true;
                    boolean isPackHeaderFile = false;
                    if (ignoreArrangement) {
                        switch (mLoadResult.icType) {
                            case 4:
                            case 6:
                            case 7:
                            case 8:
                            case 10: {
                                ImageEntry imageEntry = packFile.findEntry(2);
                                if (imageEntry != null) {
                                    ImageSection section = imageEntry.getSection(mLoadResult.icType);
                                    if (section != null
                                            && 1 != ImageChecker.checkSectionSize(2, section, deviceInfo)) {
                                        LogUtils.logError("pre verify failed");
                                        isPreVerified = false;
                                    }
                                    isPackHeaderFile = true;
                                }
                            }
                            break;
                            default:
                                break;
                        }
                    }

                    // These flags record whether the pack holds image type 517 or 519: 517 sets
                    // both, 519 only the pre-upper-stack flag. They drive the regrouping after the
                    // walk.
                    boolean hasPreUpperStack = false;
                    boolean hasPreSystem = false;
                    if (isPreVerified) {

                        // Entries come from the group chosen by targetType, in pack order, instead
                        // of probing computed bit numbers. The cast requires the returned list to
                        // be an ArrayList at run time.
                        ArrayList<ImageEntry> allImage =
                                (ArrayList<ImageEntry>) (ArrayList) packFile.getEntries(targetType);
                        //遍历仓库中所有的img
                        for (ImageEntry section : allImage) {

                            int reqBitNumber = section.getBitNumber();

                            // A disabled bit skips the entry before its section is read, and the
                            // log shows the entry's imageId.
                            if (!ImageFilter.isBitEnabled(fileIndicator, reqBitNumber)) {//排除
                                OutlineSupport.logBuilderDebug(
                                        OutlineSupport.newBuilder("prohibit upgrade image_id="), section.imageId);
                                continue;
                            }

                            ImageSection mSection = section.getSection(mLoadResult.icType);

                            // An entry with no section is logged and skipped, so it appears in no
                            // list.
                            if (mSection == null) {
                                LogUtils.logMessage(true, OutlineSupport.newBuilder("invalid stream: ")
                                        .append(section.toString()).toString());
                                continue;
                            }

                            // Region types are set by image type: 61441 to 61448 get 0; 513, 768,
                            // 517 and 519 get 3; everything else gets 1. 517 and 519 also raise
                            // the group flags used in the regrouping below.
                            switch (mSection.imageType) {
                                case 61441:
                                case 61442:
                                case 61443:
                                case 61444:
                                case 61445:
                                case 61446:
                                case 61447:
                                case 61448:
                                    mSection.regionType = 0;
                                    break;
                                case 513:
                                case 768:
                                    mSection.regionType = 3;
                                    break;
                                case 517:
                                    mSection.regionType = 3;
                                    hasPreSystem = true;
                                    hasPreUpperStack = true;
                                    break;
                                case 519:
                                    mSection.regionType = 3;
                                    hasPreUpperStack = true;
                                    break;
                                default:
                                    mSection.regionType = 1;
                                    break;
                            }

                            // Version comparison runs only when device info is present. It fills
                            // both activeCompareResult and inactiveCompareResult, but only the
                            // active result decides validity below.
                            if (isVersionChecked && deviceInfo != null) {

                                int versionCompare;

                                // default_ver stays 1 when ImageFilter.filterTable has no filter
                                // for this bit number. It is passed to compareVersion as the last
                                // argument.
                                ImageFilter filter = ImageFilter.findFilter(ImageFilter.filterTable, reqBitNumber);
                                int default_ver = 1;
                                if (filter != null) {
                                    default_ver = filter.defaultVersion;
                                }

                                // compare active, inactive version
                                ImageVersionInfo versionInfo =
                                        deviceInfo.getActiveVersion(mSection.imageId);
                                if (versionInfo != null) {
                                    // When the device's active version entry holds -1, the
                                    // comparison is skipped and the section is treated as passing
                                    // with 1.
                                    if (versionInfo.d == -1) {
                                        StringBuilder log = new StringBuilder(String.format(
                                                "invalid active version:0x%04X, no need to check",
                                                versionInfo.d));
                                        LogUtils.logMessage(true, log.toString());
                                        mSection.activeCompareResult = 1;
                                    } else {
                                        // The comparison gets the section's version and format,
                                        // the device's stored version, the device spec version and
                                        // default_ver. Its return is stored unchanged, and only a
                                        // 1 later counts as valid.
                                        versionCompare = ImageChecker.compareVersion(mSection.imageVersion,
                                                mSection.versionFormat, versionInfo.d,
                                                deviceInfo.specVersion, default_ver);
                                        LogUtils.logDebug(String.format(Locale.US,
                                                "compare active image, bitNumber=%d, compare=%d ",
                                                section.bitNumber, versionCompare));
                                        mSection.activeCompareResult = versionCompare;
                                    }
                                } else {  // No found active ImageVersion, no need compare
                                    StringBuilder log = new StringBuilder().append(String.format(
                                            "not find active image, imageId=0x%04X", mSection.imageId));
                                    LogUtils.logMessage(true, log.toString());
                                    // When the device reports no active version for this imageId,
                                    // the section passes by default with 1.
                                    mSection.activeCompareResult = 1;
                                }
                                // The same lookup is repeated for the inactive copy. Its result is
                                // stored on the section but is not read in this method.
                                versionInfo =
                                        deviceInfo.getInactiveVersion(mSection.imageId);
                                if (versionInfo != null) {
                                    if (versionInfo.d == -1) {
                                        StringBuilder log = new StringBuilder(String.format(
                                                "invalid inactive version:0x%04X, no need to check",
                                                versionInfo.d));
                                        LogUtils.logMessage(true, log.toString());
                                        mSection.inactiveCompareResult = 1;
                                    } else {
                                        versionCompare = ImageChecker.compareVersion(mSection.imageVersion,
                                                mSection.versionFormat, versionInfo.d,
                                                deviceInfo.specVersion, default_ver);
                                        LogUtils.logDebug(String.format(Locale.US,
                                                "compare inactive image, bitNumber=%d, compare=%d ",
                                                section.bitNumber, versionCompare));
                                        mSection.inactiveCompareResult = versionCompare;
                                    }
                                } else {  // No found inactive ImageVersion, no need compare
                                    StringBuilder log = new StringBuilder().append(String.format(
                                            "not find inactive image, imageId=0x%04X", mSection.imageId));
                                    LogUtils.logMessage(true, log.toString());
                                    mSection.inactiveCompareResult = 1;
                                }
                            }

                            LogUtils.logDebug(mSection.toString());
                            // Every section that gets this far joins the full list, whether or not
                            // it passed the version comparison.
                            mImageSectionList.add(mSection);

                            // A size failure closes the pack and returns with valid false and 4109
                            // before the lists are attached.
                            if (ignoreArrangement) {
                                if (isPackHeaderFile) {
                                    LogUtils.logWarning("preVerify OTA_HEADER_FILE ok, need to check section size");
                                } else if (1 != ImageChecker.checkSectionSize(reqBitNumber, mSection, deviceInfo)) {
                                    //验证ImageSection大小
                                    mLoadResult.valid = false;
                                    mLoadResult.errorCode = 4109;
                                    closePack(packFile);
                                    return mLoadResult;
                                }
                            }
                            // Validity depends only on activeCompareResult being 1. This branch
                            // never sets isVersionNotMatch, so a pack where every section fails
                            // ends with an empty valid list and no 4104.
                            if (isVersionChecked) {
                                if (mSection.activeCompareResult == 1) {
                                    mValidImageSectionList.add(mSection);
                                    mImageEntryList.add(section);
                                }
                            } else {
                                mValidImageSectionList.add(mSection);
                                mImageEntryList.add(section);
                            }
                        }
                    }

                    // The full list is sorted by ImageIdComparator. The valid list is sorted
                    // separately by ImageSectionComparator after regrouping.
                    Collections.sort(mImageSectionList, new ImageIdComparator());

                    // regroup: pre-system / pre-upper-stack sections are kept only as complete groups
                    if (isVersionChecked && (hasPreUpperStack | hasPreSystem)) {

                        ArrayList<ImageSection> preSystemImageSectionList = new ArrayList<>();
                        ArrayList<ImageSection> preUpperStackImageSectionList = new ArrayList<>();
                        ArrayList<ImageSection> normalImageSectionList = new ArrayList<>();

                        // Type 513 joins the pre-system group when a 517 was present, else the
                        // pre-upper-stack group when a 519 was present. 517 joins pre-system, 519
                        // and 768 join pre-upper-stack, and the rest are normal.
                        if (mValidImageSectionList.size() > 0) {
                            for (ImageSection mImageSection : mValidImageSectionList) {

                                switch (mImageSection.imageType) {
                                    case 513:
                                        if (hasPreSystem) {
                                            preSystemImageSectionList.add(mImageSection);
                                        } else if (hasPreUpperStack) {
                                            preUpperStackImageSectionList.add(mImageSection);
                                        } else {
                                            normalImageSectionList.add(mImageSection);
                                        }
                                        break;
                                    case 517:
                                        if (hasPreSystem) {
                                            preSystemImageSectionList.add(mImageSection);
                                        } else {
                                            normalImageSectionList.add(mImageSection);
                                        }
                                        break;
                                    case 519:
                                    case 768:
                                        if (hasPreUpperStack) {
                                            preUpperStackImageSectionList.add(mImageSection);
                                        } else {
                                            normalImageSectionList.add(mImageSection);
                                        }
                                        break;
                                    default:
                                        normalImageSectionList.add(mImageSection);
                                        break;
                                }
                            }
                        }

                        // The valid list is rebuilt. The pre-system group is kept only with
                        // exactly 2 sections and the pre-upper-stack group only with exactly 3;
                        // otherwise those sections are dropped. Normal sections are always kept.
                        // Valid types 513, 519 and 768 with no 517 give a pre-upper-stack group of
                        // 3, which is kept; if the 768 failed its version check, the other two are
                        // dropped. Only the section list is rebuilt, and mImageEntryList keeps
                        // what the walk added.
                        mValidImageSectionList = new ArrayList<>();
                        if (preSystemImageSectionList.size() == 2) {
                            mValidImageSectionList.addAll(preSystemImageSectionList);
                        }
                        if (preUpperStackImageSectionList.size() == 3) {
                            mValidImageSectionList.addAll(preUpperStackImageSectionList);
                        }
                        if (normalImageSectionList.size() > 0) {
                            mValidImageSectionList.addAll(normalImageSectionList);
                        }
                    }

                    // The final order of the valid list comes from ImageSectionComparator,
                    // whatever order the regrouping produced.
                    Collections.sort(mValidImageSectionList, new ImageSectionComparator());
                    try {
                        packFile.close();
                    } catch (IOException e) {
                        LogUtils.logError(e.toString());
                    }
                }

                // The lists are attached after sorting and regrouping, so the caller sees the
                // rebuilt valid list.
                mLoadResult.imageSections = mImageSectionList;
                mLoadResult.validImageSections = mValidImageSectionList;
                mLoadResult.imageEntries = mImageEntryList;

                // check again
                if (isVersionChecked) {
                    if (isVersionNotMatch) {
                        if (mValidImageSectionList.size() < 1) {
                            mLoadResult.valid = false;
                            mLoadResult.errorCode = 4104;
                        }
                    }
                }
            } else {
                // File-based fallback for every other mcuType. It first refuses multi-pack files,
                // then loads a pack by path and walks it by spec version 0, 1 or 2 as
                // buildLoadResult's fallback does, but reads sections with getSection.
                int primaryIcType = dfuParams.primaryIcType;
                String filePath = dfuParams.filePath;
                String suffix = dfuParams.getFileSuffix();

                int fileIndicator = dfuParams.fileIndicator;
                DeviceInfo deviceInfo = dfuParams.deviceInfo;
                boolean isVersionChecked = dfuParams.versionCheckEnabled;
                boolean isIcChecked = dfuParams.icCheckEnabled;

                mLoadResult = createResult(filePath, suffix);
                mLoadResult.targetType = dfuParams.targetType;

                ArrayList<ImageEntry> mImageEntryList = new ArrayList<>();
                ArrayList<ImageSection> mImageSectionList = new ArrayList<>();
                ArrayList<ImageSection> mValidImageSectionList = new ArrayList<>();

                boolean isVersionNotMatch = false;
                // Defaults to 0 without device info, so the pack is then walked as spec 0. In
                // dual-bank mode both app banks pass, because the bank checks need deviceInfo.
                int otaVersion = 0;
                if (deviceInfo != null) {
                    otaVersion = deviceInfo.specVersion;
                }
                mLoadResult.icType = primaryIcType;

                // try to parser multi-pack file format
                if (PackFileParser.parseMultiPack(dfuParams) != null) {
                    // A file recognised by parseMultiPack is refused before single-pack parsing,
                    // with valid false, fileType 4 and 4103.
                    LogUtils.logError("not support multi pack file");
                    mLoadResult.valid = false;
                    mLoadResult.fileType = 4;
                    mLoadResult.errorCode = 4103;
                    return mLoadResult;
                }

                // PackFile.load reads the pack straight from the path. A null result means a
                // single raw image, recorded below as fileType 1; a pack is recorded as fileType
                // 2.
                PackFile mPackFile = PackFile.load(filePath);
                if (mPackFile != null) {
                    // A pack whose mpCompatible flag is false throws 4116 here, as on the asset
                    // path.
                    if (!mPackFile.mpCompatible) {
                        LogUtils.logError("pack for MP can not be OTA");
                        throw new LoadFileException("not support pack file.", 4116);
                    }

                    LogUtils.logMessage(true, mPackFile.toString());
                    mLoadResult.fileType = 2;
                    mLoadResult.isPackFile = true;
                    mLoadResult.icType = mPackFile.icType;
                    mLoadResult.primaryEntries = mPackFile.getEntries(0);
                    mLoadResult.secondaryEntries = mPackFile.getEntries(1);
                    mLoadResult.imageFlags = 0;
                    // check ic type is valid
                    if (isIcChecked) {
                        if (!isIcMatch(mLoadResult.icType, primaryIcType)) {
                            LogUtils.logError(String.format("ic conflict: 0x%02X, 0x%02X",
                                    primaryIcType, mLoadResult.icType));
                            mLoadResult.valid = false;
                            mLoadResult.errorCode = 4101;
                            closePack(mPackFile);
                            return mLoadResult;
                        }
                    }

                    if (otaVersion == 0) {
                        List mList = mPackFile.entries;

                        if (mList != null && mList.size() > 0) {
                            for (int i = 0; i < mList.size(); i++) {
                                ImageEntry mImageEntry = (ImageEntry) mList.get(i);

                                int bitNumber = mImageEntry.bitNumber;

                                if (bitNumber < 16) {
                                    mLoadResult.imageFlags = mLoadResult.imageFlags | 0x01;
                                } else {
                                    mLoadResult.imageFlags = mLoadResult.imageFlags | 0x02;
                                }

                                // whether the image is disable
                                if (!ImageFilter.isBitEnabled(fileIndicator, bitNumber)) {
                                    OutlineSupport.logInfoWithInt("image file disable: bitNumber=",
                                            bitNumber);
                                    continue;
                                }

                                ImageSection mImageSection = mImageEntry.getSection(mLoadResult.icType);

                                if (mImageSection == null) {
                                    continue;
                                }

                                mImageSectionList.add(mImageSection);

                                // The same bank filter as the asset path for IC types 3 and below,
                                // driven by dfuParams.dualBankEnabled rather than the device's
                                // flag.
                                if (mLoadResult.icType <= 3) {
                                    if (dfuParams.dualBankEnabled) {
                                        if (bitNumber == 1) {
                                            if (deviceInfo != null &&
                                                    deviceInfo.appFreeBank != 0) {
                                                OutlineSupport.logBuilderInfo(OutlineSupport.newBuilder(
                                                        "ignore subfile, appFreeBank="), deviceInfo.appFreeBank);
                                                continue;
                                            }
                                        } else if (bitNumber == 2) {
                                            if (deviceInfo != null &&
                                                    deviceInfo.appFreeBank != 1) {
                                                OutlineSupport.logBuilderInfo(OutlineSupport.newBuilder(
                                                        "ignore subfile, appFreeBank="), deviceInfo.appFreeBank);
                                                continue;
                                            }
                                        }
                                    } else {
                                        if (bitNumber == 2) {
                                            LogUtils.logWarning("ignore app ban1 image, non-dualbank only alllow update app bank0 image");
                                            continue;
                                        }
                                    }
                                }

                                if (isVersionChecked) {
                                    int versionCompare = checkSectionWithBit(bitNumber,
                                            mImageSection, deviceInfo);

                                    if (1 != versionCompare) {
                                        isVersionNotMatch = true;
                                    } else {
                                        mValidImageSectionList.add(mImageSection);
                                        mImageEntryList.add(mImageEntry);
                                    }
                                } else {
                                    mValidImageSectionList.add(mImageSection);
                                    mImageEntryList.add(mImageEntry);
                                }
                            }
                        }
                    } else if (otaVersion == 1) {
                        // The loop variable is a slot index mapped by calcBitNumber; device info
                        // is present here because spec version 1 came from it.
                        for (int bitNumber = 0; bitNumber < 16; bitNumber++) {
                            int reqBitNumber = calcBitNumber(bitNumber, deviceInfo.bitNumberBase,
                                    deviceInfo.bitNumberOffset);

                            if (reqBitNumber < 16) {
                                mLoadResult.imageFlags = mLoadResult.imageFlags | 0x01;
                            } else {
                                mLoadResult.imageFlags = mLoadResult.imageFlags | 0x02;
                            }

                            // whether the image is disable
                            if (!ImageFilter.isBitEnabled(fileIndicator, reqBitNumber)) {
                                OutlineSupport.logInfoWithInt("image file disable: bitNumber=",
                                        reqBitNumber);
                                continue;
                            }

                            ImageSection mImageSection = null;
                            ImageEntry mImageEntry = mPackFile.findEntry(reqBitNumber);
                            if (mImageEntry != null) {
                                mImageSection = mImageEntry.getSection(mLoadResult.icType);
                            }

                            if (mImageSection != null) {
                                mImageSectionList.add(mImageSection);

                                if (isVersionChecked) {
                                    int versionCompare = checkSectionWithBit(reqBitNumber,
                                            mImageSection, deviceInfo);

                                    if (1 != versionCompare) {
                                        isVersionNotMatch = true;
                                    } else {
                                        mValidImageSectionList.add(mImageSection);
                                        mImageEntryList.add(mImageEntry);
                                    }
                                } else {
                                    mValidImageSectionList.add(mImageSection);
                                    mImageEntryList.add(mImageEntry);
                                }
                            }
                        }
                    } else if (otaVersion == 2) {
                        // Spec version 2 walks stored entries without the bank filter.
                        List mList = mPackFile.entries;

                        if (mList != null && mList.size() > 0) {
                            for (int i = 0; i < mList.size(); i++) {
                                ImageEntry mImageEntry = (ImageEntry) mList.get(i);

                                int bitNumber = mImageEntry.bitNumber;
                                if (bitNumber < 16) {
                                    mLoadResult.imageFlags = mLoadResult.imageFlags | 0x01;
                                } else {
                                    mLoadResult.imageFlags = mLoadResult.imageFlags | 0x02;
                                }
                                // whether the image is disable
                                if (!ImageFilter.isBitEnabled(fileIndicator, bitNumber)) {
                                    OutlineSupport.logInfoWithInt("image file disable: bitNumber=",
                                            bitNumber);
                                    continue;
                                }
                                ImageSection mImageSection = mImageEntry.getSection(mLoadResult.icType);
                                if (mImageSection == null) {
                                    continue;
                                }
                                mImageSectionList.add(mImageSection);

                                if (isVersionChecked) {
                                    int versionCompare = checkSectionWithBit(bitNumber,
                                            mImageSection, deviceInfo);
                                    if (1 != versionCompare) {
                                        isVersionNotMatch = true;
                                    } else {
                                        mValidImageSectionList.add(mImageSection);
                                        mImageEntryList.add(mImageEntry);
                                    }
                                } else {
                                    mValidImageSectionList.add(mImageSection);
                                    mImageEntryList.add(mImageEntry);
                                }
                            }
                        }
                    }

                    try {
                        // A close failure is only logged, so the built result is still returned.
                        mPackFile.close();
                    } catch (IOException e) {
                        OutlineSupport.logIoException(e);
                    }
                } else {
                    // A non-pack file is recorded as fileType 1, with imageFlags left at 0.
                    mLoadResult.fileType = 1;
                    mLoadResult.imageFlags = 0;
                    try {
                        // The single section is read with the primary IC type and then supplies
                        // its own IC type and version to the result.
                        ImageSection mImageSection = loadSectionFromFile(primaryIcType, filePath, 0);

                        if (mImageSection != null) {
                            mImageSectionList.add(mImageSection);
                            mLoadResult.icType = mImageSection.icType;
                            mLoadResult.imageVersion = mImageSection.imageVersion;

                            // check ic type is valid
                            if (isIcChecked) {
                                // Only the low byte of the section's IC type is compared with
                                // primaryIcType.
                                if (!isIcMatch((byte) mLoadResult.icType, primaryIcType)) {
                                    LogUtils.logError(String.format("ic conflict: 0x%02X, 0x%02X",
                                            primaryIcType, mLoadResult.icType));
                                    mLoadResult.valid = false;
                                    mLoadResult.errorCode = 4101;
                                    return mLoadResult;
                                }
                            }

                            if (isVersionChecked) {
                                // A return other than 1 keeps the section out of the valid list
                                // and sets the mismatch flag.
                                int versionCompare = checkSectionVersion(mImageSection, deviceInfo);
                                if (1 != versionCompare) {
                                    isVersionNotMatch = true;
                                } else {
                                    mValidImageSectionList.add(mImageSection);
                                }
                            } else {
                                mValidImageSectionList.add(mImageSection);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw new LoadFileException(e.getMessage(), 4097);
                    }
                }

                // The lists are attached only on paths that reach here, after all filtering.
                mLoadResult.imageSections = mImageSectionList;
                mLoadResult.validImageSections = mValidImageSectionList;
                mLoadResult.imageEntries = mImageEntryList;

                // check again
                if (isVersionChecked) {
                    if (isVersionNotMatch) {
                        // 4104 is set only when checking was on, something mismatched and the
                        // valid list is empty.
                        if (mValidImageSectionList.size() < 1) {
                            mLoadResult.valid = false;
                            mLoadResult.errorCode = 4104;
                        }
                    }
                }
            }
        }
        // Only a result still holding 4096 is passed to LogUtils.resolveErrorCode, which may
        // replace that code using the device info. Results that already carry an error code keep
        // it, and a null result from a delegated loader is returned as it is.
        if (mLoadResult != null && mLoadResult.errorCode == 4096) {
            mLoadResult.errorCode = LogUtils.resolveErrorCode(dfuParams.deviceInfo, mLoadResult);
        }
        return mLoadResult;
    }

    /**
     * Runs loadFileByParams and returns its validImageSections only when the final error code is
     * 4096. Null params, or any other code, give a new empty list, while a LoadFileException still
     * propagates to the caller.
     */
    public static List<ImageSection> getImageSections(DfuParams dfuParams)
            throws LoadFileException {
        LoadResult mLoadResult = loadFileByParams(dfuParams);
        if (mLoadResult != null) {
            if (mLoadResult.errorCode == 4096) {
                return mLoadResult.validImageSections;
            } else {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Used on early-return paths inside the pack branches, so the caller can still return its
     * result: an IOException from close is logged and not rethrown.
     */
    private static void closePack(PackFile packFile) {
        try {
            packFile.close();
        } catch (IOException e) {
            OutlineSupport.logIoException(e);
        }
    }
}
