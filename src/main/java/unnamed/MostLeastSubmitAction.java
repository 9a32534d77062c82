/*
 * Checks the count typed into the owner's header2 field, keeps it in range and calls
 * requestMostLeast with the current region's value and that count.
 */
package unnamed;

final class MostLeastSubmitAction implements Action
{
    private final MostLeastScreen owner;
    
    MostLeastSubmitAction(MostLeastScreen owner)
    {
        this.owner  = owner;
    }
    
    public final void execute()
    {
        short count;
        // Blank or whitespace-only input shows a notice and sends no request.
        if (owner.header2.getValue().trim().length() == 0)
        {
            owner.showNotice("Vui lòng nhập đủ thông tin trước khi lựa chọn thống kê");
            return;
        }
        else
        {
           
            try
            {
                // Clamped before the cast to short; e.g. 70000 becomes 365. Non-numeric input sends
                // 10 without resetting the field.
                int value = Integer.parseInt(owner.header2.getValue());
                count = (short)value;
                
                // keep the value within 10..365
                if(value < 10)
                {
                    count = 10;
                    owner.header2.setText("10");
                }
                else if(value > 365)
                {
                    count = 365;
                    owner.header2.setText("365");
                }
            }
            
            catch (Exception e)
            {
                count = 10;
            }
            
            // Reached for any non-blank input, with count always between 10 and 365.
            ServerClient.getInstance().requestMostLeast(AppState.currentRegion.getValue(), count);
        }
    }
}
