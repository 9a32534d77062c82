package unnamed;

final class StatsAction implements Action
{
    private final StatisticsScreen2 owner;
    
    StatsAction(StatisticsScreen2 owner)
    {
        this.owner  = owner;
    }
    
    public final void execute()
    {
        short count;
        // Blank input shows a notice and sends nothing.
        if (owner.header2.getValue().trim().length() == 0)
        {
            owner.showNotice("Vui lòng nhập đủ thông tin trước khi lựa chọn thống kê");
            return;
        }
        else
        {
           
            try
            {
                // The cast happens before clamping; e.g. 70000 wraps to 4464 and then clamps to
                // 365. Non-numeric input sends 10 without resetting the field.
                count = (short)Integer.parseInt(owner.header2.getValue());
                
                // keep the value within 10..365
                if(count < 10)
                {
                    count = 10;
                    owner.header2.setText("10");
                }
                else if(count > 365)
                {
                    count = 365;
                    owner.header2.setText("365");
                }
            }
            
            catch (Exception e)
            {
                count = 10;
            }
            
            ServerClient.getInstance().sendLevel(AppState.currentRegion.getValue(), count);
        }
    }
}
