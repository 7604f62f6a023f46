package com.cyratia.android.mojito.library;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int image_fill_16 = 2131231256;
    public static final int ic_description_rounded_fill0_wght400_grad0_opsz24;

    public static final int ic_import_contacts_rounded_fill0_wght400_grad0_opsz20;

    public static final int cyratia_plus_logo;

    // Assigned in a static block so the ids are not inlined as compile-time constants
    static {
      ic_description_rounded_fill0_wght400_grad0_opsz24 = 2131231127;
      ic_import_contacts_rounded_fill0_wght400_grad0_opsz20 = 2131231153;
      cyratia_plus_logo = 2131231943;
    }

    private drawable() {
    }
  }

  public static final class string {
    public static final int content_library_item_details_close = 2131951833;
    public static final int content_library_item_details_view_image = 2131951834;
    public static final int content_library_all_action;

    public static final int content_library_item_details_description;

    public static final int content_library_item_details_equipment;

    public static final int content_library_see_all_action;

    public static final int generic_error_dialog_confirm;

    public static final int generic_error_dialog_title;

    static {
      content_library_all_action = 2131951832;
      content_library_item_details_description = 2131951835;
      content_library_item_details_equipment = 2131951836;
      content_library_see_all_action = 2131951837;
      generic_error_dialog_confirm = 2131952107;
      generic_error_dialog_title = 2131952108;
    }

    private string() {
    }
  }
}
