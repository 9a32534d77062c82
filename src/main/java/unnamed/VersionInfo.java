package unnamed;

/**
 * Holds the title, option strings and message.
 */
public final class VersionInfo {
    private String title = "";
    private String[] options;
    private String message = "";

    public VersionInfo(String title, String[] options, String message) {
        // Khởi tạo đối tượng VersionInfo với tiêu đề, các tùy chọn và nội dung
        this.title = title;
        this.options = options;
        this.message = message;
    }

    // Phương thức lấy nội dung thông điệp
    public final String getMessage() {
        return message;
    }

    // Phương thức lấy tiêu đề
    public final String getTitle() {
        return title;
    }

    // Phương thức lấy danh sách các tùy chọn
    public final String[] getOptions() {
        return options;
    }

    // Phương thức kiểm tra xem các tùy chọn có phải là số không
    public final boolean isNumericOptions() {
        // Nếu danh sách tùy chọn là null, không thể là số
        if (options == null) {
            // A null option array is not numeric. An empty array counts as numeric.
            return false;
        } else {
            int i;

            // Duyệt qua từng phần tử trong danh sách tùy chọn
            for (i = 0; i < options.length; i++) {
                String[] split_values;
                // Every part of an option split on "-" must parse as an int once trimmed. "12 -
                // 34" passes and "1-a" fails. An option whose split returns null is skipped.
                if ((split_values = StringRecord.split(options[i], "-")) != null) {
                    int j = 0;

                    // Duyệt qua các thành phần tách được
                    while (j < split_values.length) {
                        String trimmed_value = split_values[j].trim();

                        try {
                            // Chuyển đổi chuỗi thành số
                            Integer.parseInt(trimmed_value);
                            ++j;
                        } catch (Exception exception) {
                            // Nếu có lỗi khi chuyển đổi, trả về false
                            return false;
                        }
                    }
                }
            }

            // Nếu tất cả các tùy chọn đều là số, trả về true
            return true;
        }
    }
}
