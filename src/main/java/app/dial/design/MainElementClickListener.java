/*
 * Handles taps on MainFragment's element list, adding or removing the element from
 * selectedElements. A cap derived from the current dial entity limits how many can be held at
 * once. Afterwards the row is redrawn and the selection is handed to the dial design activity.
 * dialElementList, dialDesignEntity and dialElementAdapter must already be initialised; otherwise
 * Kotlin's uninitialized-property exception is thrown.
 */
package app.dial.design;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.MainFragment;
import com.dradanor.orunningplus.view.DialCustomView;

import app.helpers.AppHelpers;
import app.util.AppLogger;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainElementClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final MainFragment fragment;



  @Override public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    MainFragment mainFragment = this.fragment;
    int requestCode = MainFragment.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(mainFragment, "this$0");
    List<DialElementItem> list = mainFragment.dialElementList;
    if (list != null) {
      DialElementItem dialElementItem = list.get(position);
      DialDesignEntity dialDesignEntity = mainFragment.dialDesignEntity;
      if (dialDesignEntity != null) {
        // The limit is derived fresh from the entity on each tap and written back to the fragment.
        int elementLimit = mainFragment.getElementLimit(dialDesignEntity);
        mainFragment.elementLimit = elementLimit;
        DialDesignEntity dialDesignEntity2 = mainFragment.dialDesignEntity;
        if (dialDesignEntity2 != null) {
          // Non-pointer dials with a limit above 1 ignore taps on ELECTRICITY and DATE entirely:
          // no add, no remove, no redraw.
          if (!dialDesignEntity2.isPointer && elementLimit > 1) {
            DialCustomView.Element element = dialElementItem.dialElementType;
            if (element == DialCustomView.Element.ELECTRICITY || element ==
                DialCustomView.Element.DATE) {
              return;
            }
          }
          // The target state for this tap; true means an add attempt.
          boolean selected = !dialElementItem.selected;
          AppLogger.Logger logger = AppLogger.Logger;
          StringBuilder builder = AppHelpers.newBuilderWithString("点击事件：");
          List<DialElementItem> list2 = mainFragment.dialElementList;
          if (list2 != null) {
            // Logging only, with the full element list under a fixed label.
            AppHelpers.appendListAndLog(builder, list2, logger);
            // Pointer dials keep this value as their cap.
            int limit = mainFragment.elementLimit;
            if (selected) {
              // Logs the limit and how many are selected so far.
              StringBuilder initListBuilder = AppHelpers.appendIntLogAndNewBuilder(
                  AppHelpers.newBuilderWithString("initList "), mainFragment.elementLimit, logger,
                  "initList ");
              AppHelpers.appendListSizeAndLog(mainFragment.selectedElements, initListBuilder, logger);
              DialDesignEntity dialDesignEntity3 = mainFragment.dialDesignEntity;
              if (dialDesignEntity3 != null) {
                // Refreshes the stored limit; the local limit is not updated here.
                mainFragment.elementLimit = mainFragment.getElementLimit(dialDesignEntity3);
                DialDesignEntity dialDesignEntity4 = mainFragment.dialDesignEntity;
                if (dialDesignEntity4 != null) {
                  if (!dialDesignEntity4.isPointer) {
                    // Non-pointer dials look the cap up in elementSerialList at index limit, which
                    // must therefore hold more than limit entries.
                    int intValue = ((Number) mainFragment.elementSerialList.get(limit)).intValue();
                    DialDesignEntity dialDesignEntity5 = mainFragment.dialDesignEntity;
                    if (dialDesignEntity5 != null) {
                      // When the limit is over 2, each selected DATE and each selected ELECTRICITY
                      // adds one to the cap. Example: base 1, limit 3, one DATE selected gives a
                      // cap of 2.
                      if (mainFragment.getElementLimit(dialDesignEntity5) > 2) {
                        for (DialElementItem dialElementItem2 : mainFragment.selectedElements) {
                          DialCustomView.Element element2 = dialElementItem2.dialElementType;
                          if (element2 == DialCustomView.Element.DATE) {
                            intValue++;
                          }
                          if (element2 == DialCustomView.Element.ELECTRICITY) {
                            intValue++;
                          }
                        }
                      }
                      limit = intValue;
                    } else {
                      Intrinsics.throwUninitializedPropertyAccessException("dialDesignEntity");
                      throw null;
                    }
                  }
                  // The tapped element is added only while fewer than the cap are selected.
                  // Example: cap 2 with 2 selected returns at once, and nothing is redrawn or
                  // reported.
                  if (limit > mainFragment.selectedElements.size()) {
                    mainFragment.selectedElements.add(dialElementItem);
                  } else {
                    return;
                  }
                } else {
                  Intrinsics.throwUninitializedPropertyAccessException("dialDesignEntity");
                  throw null;
                }
              } else {
                Intrinsics.throwUninitializedPropertyAccessException("dialDesignEntity");
                throw null;
              }
            } else {
              // Removal always goes through, however many are selected.
              mainFragment.selectedElements.remove(dialElementItem);
            }
            // Set after the list change, so the flag and selectedElements stay in step when an add
            // is refused.
            dialElementItem.selected = selected;
            RecyclerView.Adapter adapter = mainFragment.dialElementAdapter;
            if (adapter != null) {
              // Redraws just the tapped row.
              adapter.notifyItemChanged(position);
              AppLogger.Logger logger2 = AppLogger.Logger;
              AppHelpers.appendListAndLog(AppHelpers.newBuilderWithString("方型表盘："),
                  mainFragment.selectedElements, logger2);
              // Hands over the fragment's own list object rather than a copy.
              mainFragment.dialDesignActivity.setSelectedElements(
                  mainFragment.selectedElements);
              return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dialElementAdapter");
            throw null;
          }
          Intrinsics.throwUninitializedPropertyAccessException("dialElementList");
          throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialDesignEntity");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("dialDesignEntity");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("dialElementList");
    throw null;
  }



  public MainElementClickListener(MainFragment mainFragment) {
    this.fragment = mainFragment;
  }

}
