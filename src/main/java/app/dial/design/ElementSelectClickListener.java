/*
 * Toggles a tapped complication element in the element-select fragment, capping how many can be
 * selected for the current dial. It then redraws the row and passes the fragment's selected list
 * to the dial design activity. The fragment's dialElementList, dialDesignEntity and
 * dialElementAdapter must be set before any tap; each missing one throws Kotlin's
 * uninitialized-property exception. Removing an element is never limited, while adding one is
 * silently refused once the cap is reached.
 */
package app.dial.design;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.dialDesign.ElementSelectFragment;
import com.dradanor.orunningplus.view.DialCustomView;

import app.helpers.AppHelpers;
import app.util.AppLogger;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ElementSelectClickListener implements BaseQuickAdapter.OnItemClickListener {
  public final ElementSelectFragment fragment;



  @Override public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    ElementSelectFragment elementSelectFragment = this.fragment;
    int requestCode = ElementSelectFragment.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(elementSelectFragment, "this$0");
    List<DialElementItem> list = elementSelectFragment.dialElementList;
    if (list != null) {
      DialElementItem dialElementItem = list.get(position);
      DialDesignEntity dialDesignEntity = elementSelectFragment.dialDesignEntity;
      if (dialDesignEntity != null) {
        // The limit is recomputed from the current entity on every tap and stored on the fragment,
        // so entity changes apply without rebuilding this listener.
        int elementLimit = elementSelectFragment.getElementLimit(dialDesignEntity);
        elementSelectFragment.elementLimit = elementLimit;
        DialDesignEntity dialDesignEntity2 = elementSelectFragment.dialDesignEntity;
        if (dialDesignEntity2 != null) {
          // On non-pointer dials whose limit exceeds 1, taps on ELECTRICITY or DATE are ignored
          // outright: the item is neither added nor removed.
          if (!dialDesignEntity2.isPointer && elementLimit > 1) {
            DialCustomView.Element element = dialElementItem.dialElementType;
            if (element == DialCustomView.Element.ELECTRICITY || element ==
                DialCustomView.Element.DATE) {
              return;
            }
          }
          // selected holds the state the item would take, so true means this tap tries to add it.
          boolean selected = !dialElementItem.selected;
          AppLogger.Logger logger = AppLogger.Logger;
          StringBuilder builder = AppHelpers.newBuilderWithString("点击事件：");
          List<DialElementItem> list2 = elementSelectFragment.dialElementList;
          if (list2 != null) {
            // Only logs the whole element list behind a fixed label; no state changes.
            AppHelpers.appendListAndLog(builder, list2, logger);
            // For pointer dials this stored limit is the cap used below as it stands.
            int limit = elementSelectFragment.elementLimit;
            if (selected) {
              // Logs the limit and the current selected count before the decision.
              StringBuilder initListBuilder = AppHelpers.appendIntLogAndNewBuilder(
                  AppHelpers.newBuilderWithString("initList "), elementSelectFragment.elementLimit,
                  logger, "initList ");
              AppHelpers.appendListSizeAndLog(
                  elementSelectFragment.selectedElements, initListBuilder, logger);
              DialDesignEntity dialDesignEntity3 = elementSelectFragment.dialDesignEntity;
              if (dialDesignEntity3 != null) {
                // Recomputes the stored elementLimit, but the local limit keeps the value read
                // earlier.
                elementSelectFragment.elementLimit =
                    elementSelectFragment.getElementLimit(dialDesignEntity3);
                DialDesignEntity dialDesignEntity4 = elementSelectFragment.dialDesignEntity;
                if (dialDesignEntity4 != null) {
                  if (!dialDesignEntity4.isPointer) {
                    // For non-pointer dials the cap comes from elementSerialList at index limit
                    // instead. That list therefore needs at least limit + 1 entries, or the lookup
                    // throws.
                    int intValue = ((Number) elementSelectFragment.elementSerialList.get(limit)).intValue();
                    DialDesignEntity dialDesignEntity5 = elementSelectFragment.dialDesignEntity;
                    if (dialDesignEntity5 != null) {
                      // Above a limit of 2, every already selected DATE or ELECTRICITY element
                      // raises the cap by one. Example: a base of 2 with DATE and a step element
                      // selected gives a cap of 3.
                      if (elementSelectFragment.getElementLimit(dialDesignEntity5) > 2) {
                        for (DialElementItem dialElementItem2 : elementSelectFragment.selectedElements) {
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
                  // An add is allowed only while the cap exceeds the current count. Example: cap 3
                  // with 3 selected returns early, leaving the flag, the row and the activity
                  // untouched.
                  if (limit > elementSelectFragment.selectedElements.size()) {
                    elementSelectFragment.selectedElements.add(dialElementItem);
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
              // Removal needs no limit check; removing an item not in the list leaves it
              // unchanged.
              elementSelectFragment.selectedElements.remove(dialElementItem);
            }
            // The flag is set only after the list has been updated, so a refused add never leaves
            // a selected item outside selectedElements.
            dialElementItem.selected = selected;
            RecyclerView.Adapter adapter = elementSelectFragment.dialElementAdapter;
            if (adapter != null) {
              // Only the tapped row is redrawn.
              adapter.notifyItemChanged(position);
              AppLogger.Logger logger2 = AppLogger.Logger;
              AppHelpers.appendListAndLog(AppHelpers.newBuilderWithString("方型表盘："),
                  elementSelectFragment.selectedElements, logger2);
              // The activity receives the fragment's own list object, so later toggles are visible
              // through it too.
              elementSelectFragment.dialDesignActivity.setSelectedElements(
                  elementSelectFragment.selectedElements);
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



  public ElementSelectClickListener(ElementSelectFragment elementSelectFragment) {
    this.fragment = elementSelectFragment;
  }

}
